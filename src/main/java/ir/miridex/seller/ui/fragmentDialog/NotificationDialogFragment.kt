/*
 * Shows a full-screen dialog from the notification layout, and its only wired action is the back
 * button, which dismisses it. newInstance packs an OTPData into the arguments as a Parcelable, and
 * onCreate reads it back into param1. onCreateView takes the view from the base class, stores it
 * as the root view and then runs setInit, which needs that root view to find the button.
 */
package ir.miridex.seller.ui.fragmentDialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import ir.miridex.seller.R
import ir.miridex.seller.base.BaseDialogFragment
import ir.miridex.seller.models.user.OTPData

class NotificationDialogFragment : BaseDialogFragment() {

    private lateinit var btnBack: ImageView

    private lateinit var mContext: Context
    private lateinit var constraintLayout13: ConstraintLayout
    private lateinit var constraintLayout14: ConstraintLayout

    companion object{
        private const val ARG_PARAM1 = "param1"

        @JvmStatic
        fun newInstance(param1: OTPData) =
            NotificationDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PARAM1, param1)
                }
            }
    }

    /**
     * Filled from the arguments in onCreate; it stays null if the fragment was created without
     * newInstance.
     */
    private var param1: OTPData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getParcelable(ARG_PARAM1)
        }

        setFullScreen(true)
        setToolbar(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext=context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        setRootView(view)

        setInit()
        return rootView
    }

    // Initialize objects to run
    private fun setInit() {
        // Must run after setRootView, since the button is looked up in rootView.
        btnBack = rootView!!.findViewById(R.id.btn_back)
        btnBack.setOnClickListener { dismiss() }
    }
    override fun onDestroy() {
        super.onDestroy()
    }
    override fun getLayout(): Int {
        return R.layout.fragment_notification_dialog
    }

}
