/*
 * Presents a bottom sheet that sends the user to the system connection settings. The base class
 * inflates the layout from getLayout, and setInit registers this fragment as the click handler for
 * both buttons. Each button first dismisses the sheet. Then, if baseActivity is present, Wi-Fi
 * opens the wireless settings and mobile tries the data usage screen, falling back to the wireless
 * settings.
 */
package ir.miridex.seller.ui.fragmentDialog

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ir.miridex.seller.R
import ir.miridex.seller.base.BaseBottomSheetDialogFragment

class InternetErrorBottomSheetDialogFragment : BaseBottomSheetDialogFragment(), View.OnClickListener {

    private var mListener: OnFragmentInteractionListener? = null
    private lateinit var btnWifi: TextView
    private lateinit var btnMobile: TextView


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        setRootView(super.onCreateView(inflater, container, savedInstanceState)!!)
        setInit()
        return this.rootView
    }

    private fun setInit() {
        btnWifi = rootView.findViewById(R.id.btn_wifi)
        btnMobile = rootView.findViewById(R.id.btn_mobile)

        btnWifi.setOnClickListener(this)
        btnMobile.setOnClickListener(this)


    }

    override fun getLayout(): Int {
        return R.layout.fragment_internet_error_bottom_sheet_dialog
    }


    private fun gotToSettings(){
        val intent = Intent()
        // Opens the data usage screen by its explicit class in the stock Settings package; a
        // device without that activity gets its wireless settings instead.
        intent.component = ComponentName(
                "com.android.settings",
                "com.android.settings.Settings\$DataUsageSummaryActivity"
        )
        try {
            // onClick checks that baseActivity is non-null before calling this method, so the !!
            // holds on that path.
            baseActivity!!.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Only ActivityNotFoundException triggers this fallback; any other failure from
            // startActivity propagates.
            baseActivity!!.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
        }
    }

    /**
     * Stores the callback; null clears it.
     */
    fun setListener(listener: OnFragmentInteractionListener?) {
        mListener = listener
    }

    /**
     * The sheet is dismissed before settings open, and baseActivity is still checked afterwards,
     * because the settings screen is launched from the host activity.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_wifi -> {
                dismiss()
                if (this.baseActivity!=null){
                    baseActivity!!.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
                }

            }
            R.id.btn_mobile -> {
                dismiss()
               if (this.baseActivity!=null){
                   gotToSettings()
               }

            }
        }
    }

    /**
     * Callback type held by setListener.
     */
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction()
    }

    companion object {

        /**
         * Attaches an empty arguments bundle to a new sheet.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                InternetErrorBottomSheetDialogFragment().apply {
                    arguments = Bundle()
                }
    }
}
