/*
 * Shows toasts styled for success: a background drawable of their own, white text, and the same
 * padding as ErrorMessageUi. All overloads end in the CharSequence-and-duration version, and those
 * without a duration use Toast.LENGTH_SHORT.
 */
package ir.miridex.seller.ui.component

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import android.widget.Toast
import ir.miridex.seller.R
import ir.miridex.seller.tools.IMessageUI
import ir.miridex.seller.tools.Utility

/**
 * Same as ErrorMessageUi except for the background drawable.
 */
class SuccessMessageUi : IMessageUI {
    override fun showToast(context: Context?, message: CharSequence?) {
        showToast(context, message, Toast.LENGTH_SHORT)
    }

    override fun showToast(context: Context?, message: CharSequence?, duration: Int) {
        Toast.makeText(context, message, duration).apply {
            // Styling applies only when the toast has a default view; without one, the toast is
            // shown plain.
            this.view?.apply {
                //set background
                setBackgroundResource(R.drawable.swipe_btn_shape_cancel)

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
        // Unlike ErrorMessageUi, a null context throws here rather than skipping the toast.
        showToast(context, context!!.getText(message), duration)
    }

    companion object {
        val instance = SuccessMessageUi()
    }
}
