/*
 * Gives screens one place to get presenters and show dialogs. A `MessageType` selects the shared
 * message or snackbar singleton, and any type without its own branch falls back to the default
 * one. Confirmation and alert dialogs are built with `AlertDialogFragment.Builder` and shown
 * through the given `FragmentManager` under one common tag. The public confirm wrappers supply the
 * "no" label from resources and a null cancel listener.
 */
package ir.miridex.seller.definitions

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import ir.miridex.seller.R
import ir.miridex.seller.tools.IMessageUI
import ir.miridex.seller.tools.ISnackBarUi
import ir.miridex.seller.ui.component.ErrorMessageUi
import ir.miridex.seller.ui.component.ErrorSnackbarUi
import ir.miridex.seller.ui.component.MessageUi
import ir.miridex.seller.ui.component.SnackbarUi
import ir.miridex.seller.ui.component.SuccessMessageUi
import ir.miridex.seller.ui.component.SuccessSnackbarUi
import ir.miridex.seller.ui.fragmentDialog.AlertDialogFragment

object PresentationTools {

    /**
     * These getters read the shared instance on every access rather than caching it here.
     */
    private val messageUI: IMessageUI
        get() = MessageUi.instance

    private val errorMessageUI: IMessageUI
        get() = ErrorMessageUi.instance

    private val successMessageUI: IMessageUI
        get() = SuccessMessageUi.instance

    /**
     * Null and Warning both reach the else branch, so `getMessageUI(MessageType.Warning)` returns
     * the same `MessageUi.instance` as Default.
     */
    fun getMessageUI(messageType: MessageType?): IMessageUI {
        return when (messageType) {
            MessageType.Default -> messageUI
            MessageType.Error -> errorMessageUI
            MessageType.Success -> successMessageUI
            else -> messageUI
        }
    }

    /**
     * Follows the same mapping as `getMessageUI`: Warning and null fall back to
     * `SnackbarUi.instance`.
     */
    fun getSnackbarUi(messageType: MessageType?): ISnackBarUi {
        return when (messageType) {
            MessageType.Default -> snackbarUi
            MessageType.Error -> ErrorSnackbarUi.instance
            MessageType.Success -> SuccessSnackbarUi.instance
            else -> snackbarUi
        }
    }

    private val snackbarUi: ISnackBarUi
        get() = SnackbarUi.instance

    /**
     * A new wrapper is returned each time, so builder settings never carry over between dialogs.
     */
    fun getAlertDialogUi(context: Context): AlertDialogUi {
        return AlertDialogUi(context)
    }

    // confirmation box
    fun showConfirm(
        context: Context,
        fragmentManager: FragmentManager?,
        message: String?,
        okTitle: String?,
        onClickListener: View.OnClickListener?
    ) {
        // The negative button gets the `R.string.action_no` label and a null listener, and only
        // the positive button receives the caller's listener.
        showConfirm(
            context,
            fragmentManager,
            message,
            okTitle,
            context.getString(R.string.action_no),
            onClickListener,
            null
        )
    }

    private fun showConfirm(
        context: Context?,
        fragmentManager: FragmentManager?,
        message: String?,
        okTitle: String?,
        cancelTitle: String?,
        onOkClickListener: View.OnClickListener?,
        onCancelClickListener: View.OnClickListener?
    ) {
        // Every nullable argument is force-unwrapped, so a null context, message, title or
        // fragment manager throws before the dialog is built. Cancelable is false, so the user has
        // to choose a button.
        with(
            AlertDialogFragment.Builder(context!!)
                .setMessage(message!!)
                .setCancelable(false)
                .setPositiveButton(okTitle!!, onOkClickListener)
                .setNegativeButton(cancelTitle!!, onCancelClickListener)
        ) {
            val dialog = this.build()
            // All dialogs in this object use the same "confirmDialog" tag.
            dialog.show(fragmentManager!!, "confirmDialog")
        }
    }

    private fun showConfirmBusiness(
        context: Context?,
        fragmentManager: FragmentManager?,
        message: String?,
        mMode: Boolean?,
        okTitle: String?,
        cancelTitle: String?,
        onOkClickListener: View.OnClickListener?,
        onCancelClickListener: View.OnClickListener?
    ) {
    }

    fun showConfirmBusiness(
        context: Context,
        fragmentManager: FragmentManager?,
        message: String?,
        mMode: Boolean?,
        okTitle: String?,
        onClickListener: View.OnClickListener?
    ) {
        showConfirmBusiness(
            context,
            fragmentManager,
            message,
            mMode,
            okTitle,
            context.getString(R.string.action_no),
            onClickListener,
            null
        )
    }

    fun showAlert(context: Context?, fragmentManager: FragmentManager?, message: String?, okTitle: String?) {
        // The dialog can be cancelled, and its single positive button has no listener attached.
        with(AlertDialogFragment.Builder(context!!)
            .setMessage(message!!).setCancelable(true).setPositiveButton(okTitle!!, null)) {
            val dialog = this.build()
            dialog.show(fragmentManager!!, "confirmDialog")
        }
    }

    /*------> Click button <------*/
    fun showAlert(
        context: Context?,
        fragmentManager: FragmentManager?,
        message: String?,
        okTitle: String?,
        positiveButtonClickListener: View.OnClickListener?
    ) {
        // The same cancelable single-button alert as above, except the positive button runs the
        // caller's listener.
        with(AlertDialogFragment.Builder(context!!)
            .setMessage(message!!).setCancelable(true).setPositiveButton(okTitle!!, positiveButtonClickListener)) {
            val dialog = this.build()
            dialog.show(fragmentManager!!, "confirmDialog")
        }
    }

}
