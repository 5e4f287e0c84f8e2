/*
 * Makes and shows success snackbars with a green background and right-to-left layout, both set in
 * make. Every showing overload passes through make. Overloads without a duration use
 * Snackbar.LENGTH_LONG, and the resource-id ones resolve the text with context, which must be
 * non-null.
 */
package ir.miridex.seller.ui.component

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import ir.miridex.seller.R
import ir.miridex.seller.tools.ISnackBarUi

class SuccessSnackbarUi : ISnackBarUi {
    override fun make(view: View?, message: CharSequence?, duration: Int): Snackbar {
        // View and message must be non-null; the !! throws otherwise.
        val snackbar = Snackbar.make(view!!, message!!, duration).apply {
            // Only this snackbar forces right-to-left layout on its view, so its text and action
            // are mirrored.
            with(this.view) {
                this.layoutDirection = View.LAYOUT_DIRECTION_RTL
                // Inside with, the name view still refers to the parameter of make, so the colour
                // resource is resolved with the context of the view passed in rather than the
                // snackbar's own view.
                setBackgroundColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.colorGreen
                    )
                )
            }
        }
        return snackbar;
    }

    override fun showSnackbar(view: View?, message: CharSequence?) {
        showSnackbar(view, message, Snackbar.LENGTH_LONG)
    }

    override fun showSnackbar(view: View?, message: CharSequence?, duration: Int) {
        this.make(view, message, duration).show()
    }

    override fun showSnackbar(context: Context?, view: View?, message: Int) {
        showSnackbar(context, view, message, Snackbar.LENGTH_LONG)
    }

    override fun showSnackbar(context: Context?, view: View?, message: Int, duration: Int) {
        showSnackbar(view, context!!.getText(message), duration)
    }

    companion object {
        val instance = SuccessSnackbarUi()
    }
}
