/*
 * Shows a full-screen receipt for one statement entry, which arrives as a parcelable Content, and
 * lets the user share that receipt or open its detail rows. onCreate reads the entry, and
 * onCreateView calls setInit. setInit binds the views, starts the detail request and fills the
 * views from the entry, picking withdrawal or deposit visuals and turning the Gregorian
 * transaction date into a Persian date. The detail rows land in mList asynchronously, so the
 * details button only acts once a reply has set it. Sharing first asks for storage write
 * permission, then renders view_parent to a PNG in the app's external files directory and offers
 * it through a share chooser.
 */
package ir.miridex.seller.ui.fragmentDialog

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import ir.miridex.seller.R
import ir.miridex.seller.base.BaseDialogFragment
import ir.miridex.seller.definitions.MessageType
import ir.miridex.seller.definitions.PresentationTools
import ir.miridex.seller.definitions.Util
import ir.miridex.seller.models.statement.Content
import ir.miridex.seller.models.statement.StatementDetailModel
import ir.miridex.seller.remote.RetroClass
import ir.miridex.seller.tools.PermissionHandler
import ir.miridex.seller.tools.Roozh
import ir.miridex.seller.tools.TextUtils
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.Locale
import java.util.Random
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PensionersInvoiceDialogFragment : BaseDialogFragment() {

    /**
     * Used as the subdirectory type passed to getExternalFilesDir, so shared PNGs are written
     * under that app-specific folder.
     */
    private val APP_NAME = "shoma"

    /**
     * Filled from the arguments in onCreate, and later dereferenced with !!, so the fragment must
     * be built through newInstance with a Content.
     */
    private var param1: Content? = null
    private lateinit var btnBack: ImageView
    private lateinit var imgAvatarContainer: ImageView
    private lateinit var viewImgAvatarContainer: View
    private lateinit var txtStoreName: TextView
    private lateinit var txtBranchName: TextView
    private lateinit var txtTotalPrice: TextView
    private lateinit var txtShippingCost: TextView
    private lateinit var txtDatePayment: TextView
    private lateinit var txtTotalPriceDiscount: TextView
    private lateinit var constraintLayout2: TextView
    private lateinit var constraintLayout4: TextView
    /**
     * Kept from onAttach and used for toasts and for loading the Persian month names.
     */
    private var mContext: Context? = null

    /**
     * Holds the rows from statementDetail, and is handed to the details dialog only when it is
     * non-null.
     */
    private var mList: ArrayList<StatementDetailModel>? = null

    companion object {
        private const val ARG_PARAM1 = "param1"

        /**
         * The Content goes into the fragment arguments under ARG_PARAM1, so onCreate can read it
         * back, including after the fragment is recreated.
         */
        @JvmStatic
        fun newInstance(param1: Content) =
            PensionersInvoiceDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PARAM1, param1)

                }
            }
    }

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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // rootView must be set before setInit, because every findViewById there and in the share
        // code goes through it.
        setRootView(super.onCreateView(inflater, container, savedInstanceState)!!)
        setInit()
        return rootView
    }

    private fun setInit() {
        btnBack = rootView.findViewById(R.id.btn_back)
        imgAvatarContainer = rootView.findViewById(R.id.img_avatar_container)
        viewImgAvatarContainer = rootView.findViewById(R.id.view_img_avatar_container)
        txtStoreName = rootView.findViewById(R.id.txt_store_name)
        txtBranchName = rootView.findViewById(R.id.txt_branch_name)
        txtTotalPrice = rootView.findViewById(R.id.txt_total_price)
        txtShippingCost = rootView.findViewById(R.id.txt_shipping_cost)
        txtDatePayment = rootView.findViewById(R.id.txt_date_payment)
        txtTotalPriceDiscount = rootView.findViewById(R.id.txt_total_price_discount)
        constraintLayout2 = rootView.findViewById(R.id.constraintLayout2)
        constraintLayout4 = rootView.findViewById(R.id.constraintLayout4)

        btnBack.setOnClickListener { dismiss() }


        // getDetail only enqueues the request, so setView runs before any rows arrive; setView
        // itself needs only param1.
        getDetail()

        setView()

    }

    private fun getDetail() {
        // The request is keyed by the entry's ordertrace together with the shared Util.token.
        RetroClass.getApiService().statementDetail(param1!!.ordertrace, Util.token).enqueue(object :
            Callback<ArrayList<StatementDetailModel>> {
            override fun onResponse(call: Call<ArrayList<StatementDetailModel>>, response: Response<ArrayList<StatementDetailModel>>) {
                // The list is reset to empty before the status check, so a non-2xx reply leaves an
                // empty list rather than null; a 2xx reply with no body sets it back to null. On
                // failure nothing is assigned, it stays null and the user is told.
                mList = arrayListOf()
                if (response.isSuccessful) {
                    mList = response.body()
                }
            }

            override fun onFailure(call: Call<ArrayList<StatementDetailModel>>, t: Throwable) {
                // Only a toast is shown; mList is not touched here.
                PresentationTools.getMessageUI(MessageType.Error).showToast(mContext, R.string.err_connection)
            }

        })
    }

    private fun setView() {
        // Any transactionName other than "withdrawal", including null, gets the deposit icon,
        // background and labels.
        if (param1!!.transactionName == "withdrawal") {
            imgAvatarContainer.setImageResource(R.drawable.ic_withdrawal)
            viewImgAvatarContainer.setBackgroundResource(R.drawable.shape_flat_logo_withdrawal)
            txtStoreName.text = "برداشت"
            txtBranchName.text = "رسید تراکنش برداشت"
        } else {
            imgAvatarContainer.setImageResource(R.drawable.ic_deposit)
            viewImgAvatarContainer.setBackgroundResource(R.drawable.shape_flat_logo_deposit)
            txtStoreName.text = "واریز"
            txtBranchName.text = "رسید تراکنش واریز"
        }

        txtTotalPrice.text = param1!!.ordertrace
        // assignedcredit is parsed as a Double, so a non-numeric or missing value throws here,
        // before the date fields are filled.
        txtTotalPriceDiscount.text = TextUtils.thousandSeparator(param1!!.assignedcredit!!.toDouble())

        // transactionDate is expected as yyyy-MM-ddTHH:mm[:ss]
        val date = param1!!.transactionDate
        // The date is split first on "-", then the third piece on "T", then the time part on ":".
        // With a time part of 14:30 the colon split has two pieces, so hours is "14", minutes is
        // "30" and seconds falls back to "00"; with 14:30:05, seconds is "05".
        val year = date!!.split("-")[0]
        val month = date.split("-")[1]
        val day = date.split("-")[2].split("T")[0]
        val hours = date.split("-")[2].split("T")[1].split(":")[0]
        val minutes = date.split("-")[2].split("T")[1].split(":")[1]

        val seconds = if (date.split("-")[2].split("T")[1].split(":").size > 2)
            date.split("-")[2].split("T")[1].split(":")[2]
        else
            "00"
        val roozh = Roozh()
        // Roozh is fed the Gregorian year, month and day, and its day, month and year fields are
        // then read back. Its month is 1-based, hence the minus one when indexing month_persian.
        roozh.GregorianToPersian(year.toInt(), month.toInt(), day.toInt())
        // The Persian date is written as a day padded to two digits, then the month name, then a
        // four-digit year. The English locale keeps the digits ASCII.
        val persianDate = String.format(Locale.ENGLISH,
            "%02d %s %04d",
            roozh.day,
            mContext!!.resources.getStringArray(R.array.month_persian)[roozh.month - 1],
            roozh.year
        )
        txtShippingCost.text = persianDate

        // The empty check turns a trailing colon, such as 14:30:, whose third piece is "", into
        // "00".
        val time = String.format(Locale.ENGLISH, "%s:%s:%s", hours, minutes, if (seconds != "") seconds else "00")
        txtDatePayment.text = time

        // constraintLayout2 starts the share flow. constraintLayout4 opens the detail dialog only
        // for withdrawals whose rows have arrived; otherwise the click does nothing.
        constraintLayout2.setOnClickListener { saveScreenshot() }
        constraintLayout4.setOnClickListener {
            if (param1!!.transactionName == "withdrawal") {
                if (mList != null) {
                    PensionersInvoiceDetailsDialogFragment.newInstance(param1!!, mList!!)
                        .show(childFragmentManager, "PensionersInvoiceDetailsDialogFragment")
                }
            }
        }
    }

    private fun saveScreenshot() {
        // Anything thrown while starting the permission check is only logged.
        try {
            sendScreenShoot()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun sendScreenShoot() {
        checkPermission()
    }

    private fun checkPermission() {
        val permission = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        // A grant leads to capture and share, while a denial closes this whole dialog.
        PermissionHandler().checkPermission(
            requireActivity(),
            permission,
            object : PermissionHandler.OnPermissionResponse {
                override fun onPermissionGranted() {
                    val date = Date()
                    DateFormat.format("yyyy-MM-dd_hh:mm:ss", date)

                    try {

                        val extStorageDirectory = Environment.getExternalStorageDirectory()
                        File(extStorageDirectory.absolutePath + "/myFolder").mkdirs()

                        // The name takes a random number from 0 to 9999. Repeated shares usually
                        // get distinct files, but a repeated number overwrites the earlier image.
                        val image = "Image-" + Random().nextInt(10000) + ".png"

                        val view = rootView.findViewById<View>(R.id.view_parent)
                        // The drawing cache is switched on only long enough to copy it into a new
                        // bitmap.
                        view.isDrawingCacheEnabled = true
                        val bitmap =
                            Bitmap.createBitmap(view.drawingCache)
                        view.isDrawingCacheEnabled = false

                        val file = File(requireContext().getExternalFilesDir(APP_NAME), image)
                        // use closes the stream even if compress throws. PNG is lossless, so the
                        // quality value of 100 has no effect.
                        FileOutputStream(file).use { fileOutputStream ->
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                            fileOutputStream.flush()
                        }

                        openScreenshot(file)


                    } catch (e: Throwable) {
                        // Any failure in the capture or share path, including a missing
                        // view_parent, ends here with the err_share toast.
                        e.printStackTrace()
                        PresentationTools.getMessageUI(MessageType.Error).showToast(mContext, R.string.err_share)
                    }

                }

                override fun onPermissionDenied() {
                    dismiss()
                }
            }
        )
    }

    private fun openScreenshot(imageFile: File) {
        // Other apps read the image through the app's file provider, with a grant for this share.
        val uri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".fileprovider", imageFile)
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.type = "image/*"
        // The chooser lets the user pick which app receives the image.
        startActivity(Intent.createChooser(intent, "Share images to.."))

    }

    /**
     * This layout must contain every id looked up in setInit, as well as view_parent for the
     * screenshot.
     */
    override fun getLayout(): Int {
        return R.layout.fragment_pensioners_invoice_dialog
    }

}
