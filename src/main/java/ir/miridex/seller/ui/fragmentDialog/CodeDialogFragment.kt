/*
 * Shows a one-time code in two lengths, each as a CODABAR barcode and as text, along with the
 * current date and time, inside a full-screen dialog. newInstance packs an OTPData into the
 * arguments, and onCreate unpacks it into param1. onCreateView then calls setInit, which finds the
 * views, fills the texts, sets up copy-on-tap and formats the clock. The barcodes are drawn later,
 * in a post to the image view. By then layout has given imgCode8 a size, and initBarcode turns
 * each code into a bitmap of that size.
 */
package ir.miridex.seller.ui.fragmentDialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix

import ir.miridex.seller.R
import ir.miridex.seller.base.BaseDialogFragment
import ir.miridex.seller.definitions.Util
import ir.miridex.seller.models.user.OTPData
import ir.miridex.seller.tools.Roozh

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class CodeDialogFragment : BaseDialogFragment() {
    /**
     * Read back from the arguments in onCreate; setInit dereferences it and both otp8 and otp4
     * with !!, so the fragment must be built through newInstance with both codes non-null.
     */
    private var param1: OTPData? = null
    private lateinit var btnBack: ImageView
    private lateinit var imgCode8: ImageView
    private lateinit var txtCode8: TextView
    private lateinit var imgCode4: ImageView
    private lateinit var txtCode4: TextView
    private lateinit var txtDate: TextView
    private lateinit var txtTime: TextView
    private lateinit var constraintLayout13: ConstraintLayout
    private lateinit var constraintLayout14: ConstraintLayout
    /**
     * Captured in onAttach and used by the click handlers and the date formatting, which all run
     * only while the fragment is attached.
     */
    private var mContext: Context? = null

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
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        setRootView(view!!)
        setInit()
        return rootView
    }

    private fun setInit() {
        btnBack = rootView.findViewById(R.id.btn_back)
        imgCode8 = rootView.findViewById(R.id.img_code_8)
        txtCode8 = rootView.findViewById(R.id.txt_code_8)
        imgCode4 = rootView.findViewById(R.id.img_code_4)
        txtCode4 = rootView.findViewById(R.id.txt_code_4)
        txtDate = rootView.findViewById(R.id.txt_date)
        txtTime = rootView.findViewById(R.id.txt_time)
        constraintLayout13 = rootView.findViewById(R.id.constraintLayout13)
        constraintLayout14 = rootView.findViewById(R.id.constraintLayout14)
        try {

            if (this.toString().isNotEmpty()) {
                // The barcodes are drawn at the ImageView's width and height, so only once layout
                // has given them their size.
                imgCode8.post {
                    initBarcode(imgCode8, param1!!.otp8!!)
                    initBarcode(imgCode4, param1!!.otp4!!)
                }
            }
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        btnBack.setOnClickListener { dismiss() }

        // The texts show the same strings the barcodes encode, so the user can read or type the
        // code by hand.
        txtCode8.text = param1!!.otp8
        txtCode4.text = param1!!.otp4
        // Tapping a panel copies its matching code (constraintLayout13 for otp8,
        // constraintLayout14 for otp4) and confirms with a short toast.
        constraintLayout13.setOnClickListener {
            Util.copyToClipboard(mContext!!, param1!!.otp8!!)
            Toast.makeText(
                mContext!!,
                mContext!!.resources.getString(R.string.copied_to_clipboard),
                Toast.LENGTH_SHORT
            ).show()
        }
        constraintLayout14.setOnClickListener {
            Util.copyToClipboard(mContext!!, param1!!.otp4!!)
            Toast.makeText(
                mContext!!,
                mContext!!.resources.getString(R.string.copied_to_clipboard),
                Toast.LENGTH_SHORT
            ).show()
        }

        // UTC shifted by 3:30
        val calendar = Calendar.getInstance()
        // The zone is set before the adds so the fields are read as UTC plus 3:30. For example,
        // 22:45 UTC on the last day of a month becomes 02:15 on the 1st of the next month, so day,
        // month and year all roll with the shifted time.
        calendar.timeZone = TimeZone.getTimeZone("UTC")
        calendar.add(Calendar.HOUR, 3)
        calendar.add(Calendar.MINUTE, 30)
        val calendarDay: Int = calendar[Calendar.DAY_OF_MONTH]
        // Calendar.MONTH counts from 0; GregorianToPersian counts months from 1.
        val calendarMonth: Int = calendar[Calendar.MONTH] + 1
        val calendarYear: Int = calendar[Calendar.YEAR]

        // HOUR_OF_DAY is 0–23, so 02:15:07 prints as "02:15:07" rather than on a 12-hour clock.
        val calendarHour: Int = calendar[Calendar.HOUR_OF_DAY]
        val calendarMinute: Int = calendar[Calendar.MINUTE]
        val calendarSecond: Int = calendar[Calendar.SECOND]

        val roozh = Roozh()
        // The converted date is then read from roozh's day, month and year fields.
        roozh.GregorianToPersian(calendarYear, calendarMonth, calendarDay)
        // Locale.ENGLISH keeps Western digits whatever the device locale is. The month name comes
        // from month_persian with month 1 at index 0, so day 5 prints as "05" followed by the name
        // and a four-digit year.
        txtDate.text = String.format(
            Locale.ENGLISH,
            "%02d %s %04d",
            roozh.day,
            mContext!!.resources.getStringArray(R.array.month_persian)[roozh.month - 1],
            roozh.year
        )
        txtTime.text = String.format("%02d:%02d:%02d", calendarHour, calendarMinute, calendarSecond)


    }

    /**
     * Encodes the text as CODABAR into a BitMatrix sized to the view, then copies it pixel by
     * pixel into a bitmap. An encoding error is only printed, and the view keeps whatever it
     * showed before.
     */
    private fun initBarcode(imgCode: ImageView, textToSend: String) {
        val writer = MultiFormatWriter()
        try {
            val matrix: BitMatrix =
                writer.encode(textToSend, BarcodeFormat.CODABAR, imgCode.width, imgCode.height)

            val w = matrix.width
            val h = matrix.height
            // RGB_565 has no alpha channel, which is enough for pixels that are only black or
            // white.
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
            for (i in 0 until w) {
                for (j in 0 until h) {
                    // A set matrix cell is part of a bar and is painted black; every other cell is
                    // white.
                    bitmap.setPixel(i, j,
                        if (matrix[i, j]) Color.BLACK
                        else Color.WHITE
                    )
                }
            }
            imgCode.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_code_dialog
    }

    companion object {
        // the fragment initialization parameters
        private const val ARG_PARAM1 = "param1"

        @JvmStatic
        fun newInstance(param1: OTPData): CodeDialogFragment {
            val fragment = CodeDialogFragment()
            val args = Bundle()
            // Stored under ARG_PARAM1, the same key onCreate reads. Because it lives in the
            // arguments Bundle, it is restored if the fragment is recreated.
            args.putParcelable(ARG_PARAM1, param1)
            fragment.arguments = args
            return fragment
        }
    }
}
