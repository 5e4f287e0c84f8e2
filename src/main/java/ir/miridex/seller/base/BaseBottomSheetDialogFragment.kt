package ir.miridex.seller.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A material bottom sheet like BaseDialogFragment: subclasses give the layout, and baseActivity is
 * set while the sheet is attached to a BaseActivity.
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    @JvmField
    var baseActivity: BaseActivity? = null

    lateinit var rootView: View

    /**
     * JvmName avoids a clash with the setter the JVM already makes for the lateinit rootView.
     */
    @JvmName("assignRootView")
    fun setRootView(view: View) { rootView = view }

    protected abstract fun getLayout(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToRoot false because the dialog adds the view itself. rootView is
        // set only here, so reading it before onCreateView throws.
        rootView = inflater.inflate(getLayout(), container, false)
        return rootView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            baseActivity = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no activity after detaching. It is also null whenever the
        // host is not a BaseActivity.
        baseActivity = null
    }
}
