package ir.miridex.seller

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/** The dialogs an activity shows, its fragments' child managers included. */
fun shownDialogs(activity: FragmentActivity): List<DialogFragment> {
    // A dialog counts only while it is showing, not merely added. Child managers are walked only
    // for added fragments.
    fun walk(manager: FragmentManager): List<DialogFragment> = manager.fragments.flatMap { fragment ->
        (if (fragment is DialogFragment && fragment.dialog?.isShowing == true) listOf(fragment) else emptyList()) +
            (if (fragment.isAdded) walk(fragment.childFragmentManager) else emptyList())
    }
    return walk(activity.supportFragmentManager)
}

/** The texts of the views that are shown under the given root. */
fun visibleTexts(root: View): List<String> {
    // isShown also checks the ancestors, so a hidden subtree adds nothing.
    if (!root.isShown) return emptyList()
    // Blank texts are left out.
    val own = if (root is TextView && root.text.isNotBlank()) listOf(root.text.toString()) else emptyList()
    return own + if (root is ViewGroup) (0 until root.childCount).flatMap { visibleTexts(root.getChildAt(it)) } else emptyList()
}

/** A screen as a person sees it: the activity, the dialogs shown and the visible texts. */
fun describe(activity: Activity): String {
    val lines = mutableListOf("Screen: ${activity.javaClass.simpleName}")
    lines += "  texts: " + visibleTexts(activity.window.decorView).joinToString(" | ")
    if (activity is FragmentActivity) {
        for (dialog in shownDialogs(activity)) {
            lines += "  dialog ${dialog.javaClass.simpleName}: " +
                visibleTexts(dialog.dialog!!.window!!.decorView).joinToString(" | ")
        }
    }
    return lines.joinToString("\n")
}
