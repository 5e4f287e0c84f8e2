/*
 * Shows the same mode-driven message dialog as AlertErrorDialogFragment, with layout, buttons,
 * cancelability and icon picked from the mode string in the same way. It differs in its callback,
 * onFragmentMapInteraction, and in skipping that callback while the activity is re-created for a
 * configuration change. Button handlers set Util.chargeAlborz or Util.requestForm before
 * dismiss(), so the callback can read which choice was made.
 */
package ir.miridex.seller.ui.fragmentDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ir.miridex.seller.R
import ir.miridex.seller.definitions.Util

class AlertMapDialogFragment : AlertDialogFragment() {

    /**
     * Message text from the arguments, shown in txt_error once onCreateView runs.
     */
    private var param1: String? = null
    /**
     * Mode string that selects buttons and icon; null falls through to the default close button.
     */
    private var param2: String? = null
    private var mListener: OnFragmentInteractionListener? = null
    private lateinit var txtError: TextView
    private lateinit var imageViewError: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        // Inflated with no parent and not attached; setContentView passes it to the base class,
        // whose onCreateView supplies the rootView used below.
        val view = requireActivity().layoutInflater.inflate(R.layout.fragment_alert_error_dialog, null, false)
        setContentView(view)
        // Early returns keep the fallback close button at the end for modes without a branch, such
        // as "success".
        when (param2) {
            "scoring" -> {
                setPositiveButton(Util.mBaseActivity!!.resources.getString(R.string.btn_earn_points)) {}
                return
            }
            "alborz" -> {
                setPositiveButton(Util.mBaseActivity!!.resources.getString(R.string.btn_inventory_increase)) {
                    Util.chargeAlborz = true
                    dismiss()
                }
                setNegativeButton(R.string.action_close) {
                    Util.chargeAlborz = false
                    dismiss()
                }
                isCancelable = true
                return
            }
            "post" -> {
                // Clears chargeAlborz, so code reading it after this dialog sees false even if an
                // earlier "alborz" dialog left it true.
                setNegativeButton(R.string.action_ok) {
                    Util.chargeAlborz = false
                    dismiss()
                }
                isCancelable = true
                return
            }
            "account" -> {
                setPositiveButton(Util.mBaseActivity!!.resources.getString(R.string.btn_complete_form)) {
                    Util.requestForm = true
                    dismiss()
                }
                setNegativeButton(Util.mBaseActivity!!.resources.getString(R.string.btn_perhaps_later)) {
                    Util.requestForm = false
                    dismiss()
                }
                isCancelable = false
                return
            }

        }
        setNegativeButton(R.string.action_close) {
            Util.chargeAlborz = false
            dismiss()
        }
        isCancelable = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The !! throws if the base class returns no view; the fields read below were already
        // filled in onCreate.
        rootView = super.onCreateView(inflater, container, savedInstanceState)!!
        txtError = rootView.findViewById(R.id.txt_error)
        imageViewError = rootView.findViewById(R.id.imageView_error)
        txtError.text = param1
        // Example: newInstance("msg", "account") gives ic_success here, two buttons, and no
        // cancelling.
        when (param2) {
            "account" -> imageViewError.setImageResource(R.drawable.ic_success)
            "alborz" -> imageViewError.setImageResource(R.drawable.ic_failed)
            "success" -> imageViewError.setImageResource(R.drawable.ic_success)
            else -> imageViewError.setImageResource(R.drawable.ic_failed)
        }

        return rootView
    }

    fun setListener(mListener: OnFragmentInteractionListener?) {
        this.mListener = mListener
    }

    /**
     * When no activity is attached, the ?. call yields null, null != true holds, and the listener
     * is still notified.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy but a configuration change's, cancellation included, so it is not
        // a signal that a button was chosen.
        if (mListener != null && activity?.isChangingConfigurations != true) mListener!!.onFragmentMapInteraction()
    }

    interface OnFragmentInteractionListener {
        fun onFragmentMapInteraction()
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                AlertMapDialogFragment().apply {
                    // Arguments come back when the fragment is re-created, so param1 and param2
                    // are restored in onCreate.
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, param1)
                        putString(ARG_PARAM2, param2)
                    }
                }
    }
}
