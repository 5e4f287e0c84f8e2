/*
 * Shows plain toasts with no styling, short by default; the resource-id overloads resolve the text
 * through the context first.
 */
package ir.miridex.seller.ui.component

import android.content.Context
import android.widget.Toast
import ir.miridex.seller.tools.IMessageUI

class MessageUi : IMessageUI {
    override fun showToast(context: Context?, message: CharSequence?) {
        showToast(context, message, Toast.LENGTH_SHORT)
    }

    override fun showToast(context: Context?, message: CharSequence?, duration: Int) {
        Toast.makeText(context, message, duration).show()
    }

    override fun showToast(context: Context?, message: Int) {
        showToast(context, message, Toast.LENGTH_SHORT)
    }

    override fun showToast(context: Context?, message: Int, duration: Int) {
        // Unlike ErrorMessageUi, a null context throws NullPointerException here instead of
        // skipping the toast.
        showToast(context, context!!.getText(message), duration)
    }

    companion object {
        val instance = MessageUi()
    }
}
