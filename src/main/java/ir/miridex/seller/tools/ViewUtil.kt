/*
 * Reads an EditText's or TextView's text as a String, giving an empty string when the text is
 * null.
 */
package ir.miridex.seller.tools

import android.widget.EditText
import android.widget.TextView

object ViewUtil {

    fun getText(editText: EditText): String =
        if (editText.text != null) editText.text.toString() else ""

    fun getText(textView: TextView): String =
        if (textView.text != null) textView.text.toString() else ""
}
