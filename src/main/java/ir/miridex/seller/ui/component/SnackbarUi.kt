/*
 * Makes and shows plain snackbars with no styling. Every showing path goes through make, and
 * overloads without a duration use Snackbar.LENGTH_LONG.
 */
package ir.miridex.seller.ui.component

import android.content.Context
import android.view.View
import com.google.android.material.snackbar.Snackbar
import ir.miridex.seller.tools.ISnackBarUi

class SnackbarUi : ISnackBarUi {
    /**
     * View and message must be non-null, or the !! throws; the snackbar is returned unshown, and
     * the caller must show it.
     */
    override fun make(view: View?, message: CharSequence?, duration: Int): Snackbar {
        return Snackbar.make(view!!, message!!, duration)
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
        // Resolves the resource text with context, which must be non-null.
        this.showSnackbar(view, context!!.getText(message), duration)
    }

    companion object {
        val instance = SnackbarUi()
    }
}
