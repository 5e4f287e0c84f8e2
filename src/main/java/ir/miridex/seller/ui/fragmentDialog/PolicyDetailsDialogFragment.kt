/*
 * Shows a full-screen policy dialog with three policy sections, each folding open and closed when
 * its header row is tapped. onCreateView lets the base class inflate the layout named by
 * getLayout. Then setInit binds the views from rootView, wires the back button to dismiss, and
 * links each header to its own ExpandableLayout. Each toggle reads that layout's current
 * isExpanded state, so this class keeps no expansion state of its own.
 */
package ir.miridex.seller.ui.fragmentDialog

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ir.miridex.seller.R
import ir.miridex.seller.base.BaseDialogFragment

import net.cachapa.expandablelayout.ExpandableLayout

class PolicyDetailsDialogFragment : BaseDialogFragment() {

    private var mContext: Context? = null
    private lateinit var btnBack: ImageView
    private lateinit var txtPolicy1: TextView
    private lateinit var txtPolicy2: TextView
    private lateinit var txtPolicy6: TextView
    private lateinit var viewParent1: ConstraintLayout
    private lateinit var viewParent2: ConstraintLayout
    private lateinit var viewParent6: ConstraintLayout
    private lateinit var expandableLayout1: ExpandableLayout
    private lateinit var expandableLayout2: ExpandableLayout
    private lateinit var expandableLayout6: ExpandableLayout


    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
        setFullScreen(true)
        setToolbar(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base call is expected to return the inflated view, and the !! throws if it returns
        // null; setInit must run after this assignment because every lookup in it reads rootView.
        rootView = super.onCreateView(inflater, container, savedInstanceState)!!
        setInit()
        return rootView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun getLayout(): Int {
        return R.layout.fragment_policy_details_dialog
    }

    private fun setInit() {
        btnBack = rootView!!.findViewById(R.id.btn_back)
        txtPolicy1 = rootView!!.findViewById(R.id.txt_policy_1)
        txtPolicy2 = rootView!!.findViewById(R.id.txt_policy_2)
        // The third text field is bound to the txt_policy_3 id, while its header row and
        // expandable layout use the ids numbered 6.
        txtPolicy6 = rootView!!.findViewById(R.id.txt_policy_3)
        viewParent1 = rootView!!.findViewById(R.id.view_parent_1)
        viewParent2 = rootView!!.findViewById(R.id.view_parent_2)
        viewParent6 = rootView!!.findViewById(R.id.view_parent_6)
        expandableLayout1 = rootView!!.findViewById(R.id.expandable_layout_1)
        expandableLayout2 = rootView!!.findViewById(R.id.expandable_layout_2)
        expandableLayout6 = rootView!!.findViewById(R.id.expandable_layout_6)

        btnBack.setOnClickListener {
            dismiss()
        }
        // Inter-word justification exists only from API 29 (Q), so older devices keep the default
        // unjustified text layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            txtPolicy1?.justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
            txtPolicy2?.justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
            txtPolicy6?.justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
        }
        // Each tap flips the section's state: a collapsed section expands and an expanded one
        // collapses.
        viewParent1.setOnClickListener {
            expandableLayout1.setExpanded(!expandableLayout1.isExpanded)
        }
        viewParent2.setOnClickListener {
            expandableLayout2.setExpanded(!expandableLayout2.isExpanded)
        }
        viewParent6.setOnClickListener {
            expandableLayout6.setExpanded(!expandableLayout6.isExpanded)
        }
    }
}
