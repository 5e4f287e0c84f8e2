/*
 * Shows a full-screen dialog with the details of one statement entry (`Content`) and its line
 * items (`StatementDetailModel`), both passed as parcelable arguments through `newInstance`.
 * `onCreate` reads the arguments. `onCreateView` then lets the base class inflate the layout and
 * calls `setInit`, which binds the views and wires the buttons before `setView` fills the header
 * and list. The header shows the store name, a date converted to the Persian calendar, the sale
 * type, the item count and the formatted assigned credit. The send button runs a permission check,
 * captures the `view_parent` view as a PNG in app-specific external storage and offers it through
 * a share chooser.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

import ir.miridex.seller.R
import ir.miridex.seller.base.BaseDialogFragment
import ir.miridex.seller.definitions.MessageType
import ir.miridex.seller.definitions.PresentationTools
import ir.miridex.seller.models.statement.Content
import ir.miridex.seller.models.statement.StatementDetailModel
import ir.miridex.seller.tools.PermissionHandler
import ir.miridex.seller.tools.Roozh
import ir.miridex.seller.tools.TextUtils
import ir.miridex.seller.ui.adapters.StatementDetailAdapter

import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.Locale
import java.util.Random

class PensionersInvoiceDetailsDialogFragment : BaseDialogFragment() {

    /**
     * Assigned in `onAttach`, which runs before `onCreate` and `onCreateView`, so `setInit`,
     * `setView` and the Glide call can rely on it.
     */
    private lateinit var mContext: Context

    private lateinit var viewImgAvatarContainer: View
    private lateinit var imgAvatarContainer: ImageView
    private lateinit var txtStoreName: TextView
    private lateinit var txtBranchName: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var btnBack: ImageView
    private lateinit var btnSend: ImageView

    private lateinit var txtFullName: TextView
    private lateinit var txtTotalType: TextView
    private lateinit var txtTotalDate: TextView
    private lateinit var txtTotalShomaDiscount: TextView


    /**
     * Filled from the arguments in `onCreate`; `setView` dereferences `param1` with `!!`, and also
     * its `transactionDate` and `assignedcredit`, so these must be present.
     */
    private var param1: Content? = null
    private var param2: ArrayList<StatementDetailModel>? = null
    private var statementDetailAdapter: StatementDetailAdapter? = null
    private var linearLayoutManager: LinearLayoutManager? = null

    /**
     * Used as the subdirectory name under the app's external files directory where screenshots are
     * written.
     */
    private val APP_NAME = "shoma"

    override fun getLayout(): Int {
        return R.layout.fragment_pensioners_invoice_details_dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Keys match those written by `newInstance`, so arguments survive the fragment being
            // recreated.
            param1 = it.getParcelable(ARG_PARAM1)
            param2 = it.getParcelableArrayList(ARG_PARAM2)
        }
        setFullScreen(true)
        setToolbar(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base class inflates the layout returned by `getLayout()`; the result is forced
        // non-null before views are looked up in it.
        rootView = super.onCreateView(inflater, container, savedInstanceState)!!
        setInit()
        return rootView
    }

    private fun setInit() {
        btnBack = rootView.findViewById(R.id.btn_back)
        imgAvatarContainer = rootView.findViewById(R.id.img_avatar_container)
        viewImgAvatarContainer = rootView.findViewById(R.id.view_img_avatar_container)
        txtStoreName = rootView.findViewById(R.id.txt_store_name)
        txtBranchName = rootView.findViewById(R.id.txt_branch_name)
        recyclerView = rootView.findViewById(R.id.recycler_view)
        btnSend = rootView.findViewById(R.id.btn_send)


        txtFullName = rootView.findViewById(R.id.txt_full_name)
        txtTotalType = rootView.findViewById(R.id.txt_total_type)
        txtTotalDate = rootView.findViewById(R.id.txt_total_date)
        txtTotalShomaDiscount = rootView.findViewById(R.id.txt_total_shoma_discount)




        btnBack.setOnClickListener {
            dismiss()
        }

        btnSend.setOnClickListener {
            saveScreenshot()
        }

        // `setView`, called right after, builds the adapter from `param2` and installs it on the
        // list.
        linearLayoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = statementDetailAdapter
        setView()
    }

    private fun setView() {
        val transformation = CenterCrop()
        var options = RequestOptions()
        // Center crop runs first, then corners are rounded with a 48-pixel radius on the cropped
        // image.
        options = options.transforms(transformation, RoundedCorners(48))
        var requestBuilder = Glide.with(mContext)
            .load(R.mipmap.ic_launcher)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .skipMemoryCache(false)
            .apply(options)
            .transition(DrawableTransitionOptions.withCrossFade())
        requestBuilder.into(imgAvatarContainer)
        txtStoreName.text = param1!!.storename
        txtBranchName.text = ""

        // transactionDate is split as yyyy-MM-ddTHH:mm[:ss]; seconds default to "00"
        val totalDate = param1!!.transactionDate!!
        // Splitting on "-" gives year, month and a "dayTtime" part; that part is split on "T" and
        // the time on ":", so a time "09:30" has two pieces and seconds falls back to "00".
        val year = totalDate.split("-")[0]
        val month = totalDate.split("-")[1]
        val day = totalDate.split("-")[2].split("T")[0]
        val hours = totalDate.split("-")[2].split("T")[1].split(":")[0]
        val minutes = totalDate.split("-")[2].split("T")[1].split(":")[1]
        val seconds = if (totalDate.split("-")[2].split("T")[1].split(":").size > 2) {
            totalDate.split("-")[2].split("T")[1].split(":")[2]
        } else {
            "00"
        }

        val roozh = Roozh()
        // Roozh converts the Gregorian parts; its `day`, `month` and `year` fields are read
        // afterwards for the formatted string.
        roozh.GregorianToPersian(year.toInt(), month.toInt(), day.toInt())

        // The type label comes only from the first item; one specific sale type is shortened to a
        // fixed label, and a null or empty list also shows that label.
        if (!param2.isNullOrEmpty()) {
            txtTotalType.text =
                if (param2!![0].saleType != "کالابرگ (مرحله هفتم)") param2!![0].saleType else "کالابرگ"
        } else {
            txtTotalType.text = "کالابرگ"
        }

        // `Locale.ENGLISH` keeps Latin digits; day 5 becomes "05" and the year is padded to four
        // digits, while hours and minutes pass through as the original strings. `month - 1`
        // indexes `month_persian`, so Roozh months are treated as 1-based.
        val dateStr = String.format(
            Locale.ENGLISH,
            "%02d %s %04d %s:%s:%s",
            roozh.day,
            mContext.resources.getStringArray(R.array.month_persian)[roozh.month - 1],
            roozh.year,
            hours,
            minutes,
            if (seconds != "") seconds else "00"
        )

        txtTotalDate.text = dateStr
        // Shows the number of line items followed by a fixed word.
        txtFullName.text = param2!!.size.toString() + " " + "مورد"
        txtTotalShomaDiscount.text = TextUtils.thousandSeparator(param1!!.assignedcredit!!.toDouble())

        statementDetailAdapter = StatementDetailAdapter(mContext, param2!!)
        linearLayoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = statementDetailAdapter
    }

    /**
     * Any exception raised while starting the permission flow is only logged.
     */
    private fun saveScreenshot() {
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
        val permission = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Granted leads to capture and share; denied closes the dialog.
        PermissionHandler().checkPermission(requireActivity(), permission, object : PermissionHandler.OnPermissionResponse {
            override fun onPermissionGranted() {
                val now = Date()
                DateFormat.format("yyyy-MM-dd_hh:mm:ss", now)
                try {
                    val mPath = Environment.getExternalStorageDirectory()
                    File(mPath.absolutePath + "/myFolder").mkdirs()
                    // File names range from Image-0 to Image-9999; a repeated number reuses the
                    // same path, and `FileOutputStream` overwrites that file.
                    val randomNumber = Random().nextInt(10000)
                    val mFileName = "Image-$randomNumber.png"

                    val view = rootView.findViewById<View>(R.id.view_parent)
                    // The drawing cache is enabled only around the capture of the parent view.
                    view.isDrawingCacheEnabled = true
                    val bitmap = Bitmap.createBitmap(view.drawingCache)
                    view.isDrawingCacheEnabled = false
                    val imageFile = File(requireContext().getExternalFilesDir(APP_NAME), mFileName)
                    // `use` closes the stream even when `compress` throws; PNG is lossless, so the
                    // quality value has no effect on the output.
                    FileOutputStream(imageFile).use { fileOutputStream ->
                        val quality = 100
                        bitmap.compress(Bitmap.CompressFormat.PNG, quality, fileOutputStream)
                        fileOutputStream.flush()
                    }
                    openScreenshot(imageFile)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    PresentationTools.getMessageUI(MessageType.Error).showToast(mContext, R.string.err_share)
                }
            }

            override fun onPermissionDenied() {
                dismiss()
            }
        })
    }

    private fun openScreenshot(imageFile: File) {
        // Other apps read the image through the app's file provider, with a grant for this share.
        val uri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".fileprovider", imageFile)
        // `ACTION_SEND` with `EXTRA_STREAM` shares a single image.
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.type = "image/*"
        startActivity(Intent.createChooser(shareIntent, "Share images to.."))
    }


    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Packs both values into the arguments bundle; `param1` is required, while the list may be
         * passed as null.
         */
        @JvmStatic
        fun newInstance(
            param1: Content,
            mList: ArrayList<StatementDetailModel>?
        ) =
            PensionersInvoiceDetailsDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PARAM1, param1)
                    putParcelableArrayList(ARG_PARAM2, mList)
                }
            }
    }
}
