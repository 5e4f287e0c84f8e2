/*
 * Builds and shows error snackbars with a red background. Every view-based overload routes through
 * make, so the styling is applied on each showing path. The resource-id overloads resolve the text
 * with the context first, and overloads without a duration use Snackbar.LENGTH_LONG.
 */
package ir.miridex.seller.ui.component

import android.content.Context
import android.graphics.Color
import android.view.View
import com.google.android.material.snackbar.Snackbar
import ir.miridex.seller.tools.ISnackBarUi

class ErrorSnackbarUi : ISnackBarUi {
    /**
     * View and message must be non-null; the !! throws otherwise. The snackbar's background is
     * forced to red.
     */
    override fun make(view: View?, message: CharSequence?, duration: Int): Snackbar {
        val snackbar = Snackbar.make(view!!, message!!, duration).apply {
            this.view.setBackgroundColor(Color.RED)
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
        // Context must be non-null; a null throws before any snackbar is made.
        showSnackbar(view, context!!.getText(message), duration)
    }

    /**
     * Holds a shared instance that callers can use instead of constructing new ones; the
     * constructor stays public.
     */
    companion object {
        val instance = ErrorSnackbarUi()
    }
}
