/*
 * Wraps one `AlertDialog.Builder` tied to the given context, so callers can configure a dialog by
 * chaining calls and then display it. Each public setter takes a resource id, resolves it through
 * the context and passes the result to a private overload. That overload writes the value into the
 * shared builder and returns this. `show()` turns whatever the builder holds at that moment into a
 * dialog.
 */
package ir.miridex.seller.definitions

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable

class AlertDialogUi(private val mContext: Context) {

    /**
     * Created once per wrapper and never reset, so every setting made through this instance stays
     * on the builder for all later `show()` calls.
     */
    private val mAlertDialog = AlertDialog.Builder(mContext)
    private var mDialog: Dialog? = null

    fun show() {
        // `create()` produces a new dialog on each call, so calling `show()` twice displays two
        // separate dialogs with the same settings.
        mAlertDialog.create().show()
    }

    private fun setTitle(title: CharSequence): AlertDialogUi {
        mAlertDialog.setTitle(title)
        return this
    }

    fun setTitle(title: Int): AlertDialogUi {
        // Title and message resource ids are resolved with `getString`, which drops any styling in
        // the resource, while button labels use `getText` and keep it.
        return setTitle(mContext.getString(title))
    }

    private fun setMessage(message: CharSequence): AlertDialogUi {
        mAlertDialog.setMessage(message)
        return this
    }

    fun setMessage(message: Int): AlertDialogUi {
        return setMessage(mContext.getString(message))
    }

    /**
     * With false, the back key and outside touches do not dismiss the dialog, so the cancel
     * listener set below will not fire from those actions.
     */
    fun setCancelable(cancelable: Boolean): AlertDialogUi {
        mAlertDialog.setCancelable(cancelable)
        return this
    }

    private fun setIcon(icon: Drawable?): AlertDialogUi {
        mAlertDialog.setIcon(icon)
        return this
    }

    fun setIcon(icon: Int): AlertDialogUi {
        // The drawable is loaded through the context's theme and passed on as nullable, because
        // the private overload accepts a missing icon.
        return setIcon(mContext.getDrawable(icon))
    }

    fun setOnCancelListener(onCancelListener: DialogInterface.OnCancelListener?): AlertDialogUi {
        mAlertDialog.setOnCancelListener(onCancelListener)
        return this
    }

    private fun setPositiveButton(
        text: CharSequence,
        onClickListener: DialogInterface.OnClickListener?
    ): AlertDialogUi {
        mAlertDialog.setPositiveButton(text, onClickListener)
        return this
    }

    fun setPositiveButton(
        text: Int,
        onClickListener: DialogInterface.OnClickListener?
    ): AlertDialogUi {
        // `getText` returns a `CharSequence` that keeps styled spans from the string resource for
        // the button label.
        return setPositiveButton(mContext.getText(text), onClickListener)
    }

    private fun setNegativeButton(
        text: CharSequence,
        onClickListener: DialogInterface.OnClickListener?
    ): AlertDialogUi {
        mAlertDialog.setNegativeButton(text, onClickListener)
        return this
    }

    fun setNegativeButton(
        text: Int,
        onClickListener: DialogInterface.OnClickListener?
    ): AlertDialogUi {
        return setNegativeButton(mContext.getText(text), onClickListener)
    }

    private fun setNeutralButton(
        text: CharSequence,
        onClickListener: DialogInterface.OnClickListener?
    ): AlertDialogUi {
        mAlertDialog.setNeutralButton(text, onClickListener)
        return this
    }

    fun setNeutralButton(
        text: Int,
        onClickListener: DialogInterface.OnClickListener?
    ): AlertDialogUi {
        return setNeutralButton(mContext.getText(text), onClickListener)
    }

    fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?): AlertDialogUi {
        mAlertDialog.setOnDismissListener(onDismissListener)
        return this
    }

}
