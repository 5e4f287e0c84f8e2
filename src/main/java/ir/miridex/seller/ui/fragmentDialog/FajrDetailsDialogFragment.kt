/*
 * Shows a full-screen dialog that lists the entries of Util.fajrDatum in a vertical RecyclerView,
 * under a header with their count and the thousand-separated Util.kalabargBalance. The send button
 * asks for the write-storage permission. Once it is granted, the view_parent layout is drawn into
 * a bitmap, saved as a PNG in the app's external files directory, and offered to other apps
 * through a share chooser. If the permission is denied, the dialog closes. onAttach keeps the
 * context before onCreateView binds the views and fills the list, so setInit and setView can rely
 * on it.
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
import ir.miridex.seller.R
import ir.miridex.seller.base.BaseDialogFragment
import ir.miridex.seller.definitions.MessageType
import ir.miridex.seller.definitions.PresentationTools
import ir.miridex.seller.definitions.Util
import ir.miridex.seller.models.statement.Content
import ir.miridex.seller.models.statement.StatementDetailModel
import ir.miridex.seller.tools.PermissionHandler
import ir.miridex.seller.tools.TextUtils
import ir.miridex.seller.ui.adapters.FajrDetailAdapter
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.Random

class FajrDetailsDialogFragment : BaseDialogFragment() {
    /**
     * Name of the subdirectory passed to getExternalFilesDir, where the captured PNG files are
     * written.
     */
    private val APP_NAME = "shoma"

    private var param1: Content? = null
    private var param2: ArrayList<StatementDetailModel>? = null

    private lateinit var btnBack: ImageView
    private lateinit var btnSend: ImageView
    private lateinit var recyclerView: RecyclerView
    private var fajrDetailAdapter: FajrDetailAdapter? = null
    private lateinit var linearLayoutManager : LinearLayoutManager
    private lateinit var txtFullName: TextView
    private lateinit var txtTotalShomaDiscount: TextView

    /**
     * Assigned in onAttach, which runs before onCreateView, so the adapter, layout managers and
     * error toast all receive an attached context.
     */
    private lateinit var mContext: Context

    /**
     * Reads the values that newInstance put in the arguments; if there are no arguments, both
     * fields stay null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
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


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // setInit reads rootView, so the root view must be stored here before it runs; the !!
        // throws if the base class returns no view.
        setRootView(super.onCreateView(inflater, container, savedInstanceState)!!)
        setInit()
        return this.rootView
    }

    private fun setInit() {
        btnBack = rootView.findViewById(R.id.btn_back)
        recyclerView = rootView.findViewById(R.id.recycler_view)
        btnSend = rootView.findViewById(R.id.btn_send)
        txtFullName = rootView.findViewById(R.id.txt_full_name)
        txtTotalShomaDiscount = rootView.findViewById(R.id.txt_total_shoma_discount)
        btnBack.setOnClickListener {
            dismiss()
        }



        btnSend.setOnClickListener {
            saveScreenshot()
        }


        linearLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = linearLayoutManager
        // the adapter is only created in setView, so this attaches no adapter yet
        recyclerView.adapter = fajrDetailAdapter


        setView()
    }

    private fun setView() {
        // The header is the entry count plus a Persian label, so three entries show "3 مورد"; both
        // this line and the adapter throw if Util.fajrDatum is null.
        txtFullName.text = Util.fajrDatum!!.size.toString() + " مورد"
        txtTotalShomaDiscount.text = TextUtils.thousandSeparator(Util.kalabargBalance)


        fajrDetailAdapter =
                FajrDetailAdapter(mContext, Util.fajrDatum!!)
        // Replaces the layout manager built in setInit with an equivalent vertical one, then
        // attaches the adapter that now exists.
        linearLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = fajrDetailAdapter



    }


    /**
     * Any exception from the permission request is printed and swallowed, so a tap never crashes
     * the dialog.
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
        val permissions: Array<String> = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // The capture and share run only inside the grant callback, which means they happen after
        // the user answers the permission request.
        PermissionHandler().checkPermission(requireActivity(), permissions, object :
                PermissionHandler.OnPermissionResponse {
            override fun onPermissionGranted() {
                val dateTime = Date()
                val dateFormat: CharSequence =
                        DateFormat.format("yyyy-MM-dd_hh:mm:ss", dateTime)
                try {
                    val mainDir = File(
                        Environment.getExternalStorageDirectory()
                            .toString() + "/myFolder"
                    )
                    if (!mainDir.exists()) mainDir.mkdirs()

                    val rnds = Random()
                    // n lies in 0..9999, so drawing 42 gives "Image-42.png"; drawing the same
                    // number again overwrites the earlier file.
                    val n = rnds.nextInt(10000)
                    val mPath = "Image-" + n + ".png"

                    val v1: View = rootView.findViewById(R.id.view_parent)
                    // The drawing cache must be on for drawingCache to return a bitmap;
                    // createBitmap copies it, so the cache can be switched off straight
                    // afterwards.
                    v1.isDrawingCacheEnabled = true

                    val bitmap: Bitmap = Bitmap.createBitmap(v1.drawingCache)
                    v1.isDrawingCacheEnabled = false
                    val imageFile = File(requireContext().getExternalFilesDir(APP_NAME), mPath)


                    // use closes the stream even if compress throws; PNG is lossless, so the
                    // quality value has no effect on the output.
                    FileOutputStream(imageFile).use { outputStream ->
                        val quality = 100
                        bitmap.compress(Bitmap.CompressFormat.PNG, quality, outputStream)
                        outputStream.flush()
                    }
                    openScreenshot(imageFile)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    PresentationTools.getMessageUI(MessageType.Error).showToast(mContext, R.string.err_share)
                }
            }
            override fun onPermissionDenied() {
                // A denial closes the whole dialog, not just the share attempt.
                dismiss()
            }

        })
    }

    private fun openScreenshot(imageFile: File) {
        // Other apps read the image through the app's file provider, with a grant for this share.
        val uri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".fileprovider", imageFile)
        val share = Intent()
        share.action = Intent.ACTION_SEND
        share.putExtra(Intent.EXTRA_STREAM, uri)
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The wildcard image type lets the chooser list every app that accepts images.
        share.type = "image/*"
        startActivity(Intent.createChooser(share, "Share images to.."))
    }


    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Packs both values into the arguments bundle that onCreate reads back; mList may be null.
         */
        @JvmStatic
        fun newInstance(param1: Content, mList: ArrayList<StatementDetailModel>?) =
                FajrDetailsDialogFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(ARG_PARAM1, param1)
                        putParcelableArrayList(ARG_PARAM2, mList)
                    }
                }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_fajr_details_dialog
    }
}
