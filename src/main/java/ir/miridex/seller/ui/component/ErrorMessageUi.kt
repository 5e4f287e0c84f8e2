/*
 * Shows toasts styled for errors: a drawable background, white message text and padding around the
 * text. Every overload funnels into the CharSequence-and-duration version. The overloads without a
 * duration use Toast.LENGTH_SHORT, and the resource-id overloads resolve the text through the
 * context first.
 */
package ir.miridex.seller.ui.component

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import android.widget.Toast
import ir.miridex.seller.R
import ir.miridex.seller.tools.IMessageUI
import ir.miridex.seller.tools.Utility

class ErrorMessageUi : IMessageUI {
    override fun showToast(context: Context?, message: CharSequence?) {
        showToast(context, message, Toast.LENGTH_SHORT)
    }

    override fun showToast(context: Context?, message: CharSequence?, duration: Int) {
        Toast.makeText(context, message, duration).apply {
            // Styling needs the toast's default view. Text toasts of apps targeting Android 11 and
            // up have none (Toast.view is null): they are shown unstyled.
            this.view?.apply {
                //set background
                setBackgroundResource(R.drawable.swipe_btn_shape)

                // set text style
                findViewById<TextView>(android.R.id.message).apply {
                    setTextColor(Color.WHITE)
                }
                // set padding
                val paddingValue: Int = Utility.convertDpToPixel(16f, context!!).toInt()
                val paddingTopAndBottomValue: Int =
                    Utility.convertDpToPixel(8f, context).toInt()
                setPadding(
                    paddingValue,
                    paddingTopAndBottomValue,
                    paddingValue,
                    paddingTopAndBottomValue
                )
            }
            show()
        }
    }

    override fun showToast(context: Context?, message: Int) {
        showToast(context, message, Toast.LENGTH_SHORT)
    }

    override fun showToast(context: Context?, message: Int, duration: Int) {
        // With a null context the toast is skipped silently instead of throwing.
        if (context == null) {
            return
        }
        this.showToast(context, context.getText(message), duration)
    }

    /**
     * Holds a shared instance; the constructor stays public, so other instances can still be made.
     */
    companion object {
        val instance = ErrorMessageUi()
    }
}
