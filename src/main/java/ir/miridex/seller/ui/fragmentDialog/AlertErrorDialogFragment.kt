/*
 * Shows a message dialog whose buttons, cancelability and icon are chosen by a mode string given
 * to newInstance. onCreate reads the message and mode from the arguments, inflates the layout and
 * installs the buttons, and onCreateView later fills the text and icon from the same fields. Each
 * button handler writes a shared flag on Util (chargeAlborz or requestForm) before calling
 * dismiss(), and onDestroy then calls the registered listener, which can read that flag.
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

class AlertErrorDialogFragment : AlertDialogFragment() {

    /**
     * Message for txt_error; it is set in onCreate, which runs before onCreateView reads it.
     */
    private var param1: String? = null
    /**
     * Mode string; null or an unmatched value gets the lone close button below and the failed
     * icon.
     */
    private var param2: String? = null
    /**
     * Not kept in the arguments, so after re-creation it stays null until setListener is called
     * again.
     */
    private var mListener: OnFragmentInteractionListener? = null
    private lateinit var txtError: TextView
    private lateinit var imageViewError: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        val view = requireActivity().layoutInflater.inflate(R.layout.fragment_alert_error_dialog, null, false)
        setContentView(view)
        // Each matched mode returns early, so the fallback close button at the end is added only
        // for other modes, e.g. "success" or null.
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
                // Only this mode turns cancelling off, so the dialog is closed through one of its
                // two buttons, each of which sets requestForm first.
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
        rootView = super.onCreateView(inflater, container, savedInstanceState)!!
        txtError = rootView.findViewById(R.id.txt_error)
        imageViewError = rootView.findViewById(R.id.imageView_error)
        txtError.text = param1
        // "account" and "success" show ic_success; every other mode, "post" and null included,
        // shows ic_failed.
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

    override fun onDestroy() {
        super.onDestroy()
        // Fires on any destroy while a listener is set, including a cancel or a configuration
        // change, so it does not by itself mean a button was pressed.
        if (mListener != null) mListener!!.onFragmentInteraction()
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction()
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                AlertErrorDialogFragment().apply {
                    // Keeping both values in the arguments Bundle lets them come back when the
                    // system re-creates the fragment, which constructor parameters would not.
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, param1)
                        putString(ARG_PARAM2, param2)
                    }
                }
    }
}
