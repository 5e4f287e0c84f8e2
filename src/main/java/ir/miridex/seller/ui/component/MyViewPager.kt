/*
 * A ViewPager whose swiping can be switched off. It starts switched off, so pages change by touch
 * only after setPagingEnabled(true).
 */
package ir.miridex.seller.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class MyViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {


    /**
     * Separate from the View's own enabled state; setEnabled does not change it.
     */
    private var enabled = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (enabled) {
            super.onTouchEvent(event);
        } else false;
    }

    /**
     * Returning false here leaves touches to the page's child views instead of taking them as a
     * swipe. Only touch handling is gated, and nothing here blocks page changes made from code.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (enabled) {
            super.onInterceptTouchEvent(event);
        } else false;
    }

    fun setPagingEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

}
