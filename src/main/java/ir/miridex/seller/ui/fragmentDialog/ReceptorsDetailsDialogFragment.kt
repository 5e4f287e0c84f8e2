/*
 * Shows a full-screen dialog with one merchant terminal's details, taken from a Content object
 * passed in through newInstance. newInstance stores the Content and a name in the fragment
 * arguments, and onCreate reads them back. onCreateView has the base class inflate the layout,
 * then setInit binds the views and setView fills them. setView loads a cart icon into the avatar,
 * copies the Content fields into the text views, and makes one row open a map app at the
 * merchant's coordinates. Because fragment arguments survive recreation, the Content is restored
 * the same way after a configuration change.
 */
package ir.miridex.seller.ui.fragmentDialog

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

import ir.miridex.seller.R
import ir.miridex.seller.base.BaseDialogFragment
import ir.miridex.seller.models.merchant.Content

class ReceptorsDetailsDialogFragment : BaseDialogFragment() {

    private var param1: Content? = null
    private var name: String? = null

    private var mContext: Context? = null
    private lateinit var btnBack: ImageView
    private lateinit var imgAvatarContainer: ImageView
    private lateinit var txtStoreName: TextView
    private lateinit var txtBranchName: TextView
    private lateinit var txtPhone: TextView
    private lateinit var txtCity: TextView
    private lateinit var txtAddress: TextView
    private lateinit var txtTotalPrice: TextView
    private lateinit var txtShippingCost: TextView
    private lateinit var constraintLayout4: ConstraintLayout


    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Use this factory rather than the constructor. setView dereferences param1 with !!, so a
         * fragment created without a Content argument throws when its view is built.
         */
        @JvmStatic
        fun newInstance(param1: Content, name: String?) =
            ReceptorsDetailsDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, name)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getParcelable(ARG_PARAM1)
            name = it.getString(ARG_PARAM2)
        }
        setFullScreen(true)
        setToolbar(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = super.onCreateView(inflater, container, savedInstanceState)!!
        setInit()
        return rootView
    }

    /**
     * onAttach runs before onCreate and onCreateView, so mContext is already set when setView
     * passes it to Glide.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun getLayout(): Int {
        return R.layout.fragment_receptors_details_dialog
    }

    private fun setInit() {
        btnBack = rootView!!.findViewById(R.id.btn_back)
        imgAvatarContainer = rootView!!.findViewById(R.id.img_avatar_container)
        txtStoreName = rootView!!.findViewById(R.id.txt_store_name)
        txtBranchName = rootView!!.findViewById(R.id.txt_branch_name)
        txtTotalPrice = rootView!!.findViewById(R.id.txt_total_price)
        txtShippingCost = rootView!!.findViewById(R.id.txt_shipping_cost)
        txtPhone = rootView!!.findViewById(R.id.txt_phone)
        txtCity = rootView!!.findViewById(R.id.txt_city)
        txtAddress = rootView!!.findViewById(R.id.txt_address)
        constraintLayout4 = rootView!!.findViewById(R.id.constraintLayout4)

        btnBack.setOnClickListener {
            dismiss()
        }
        setView()
    }

    private fun setView() {
        val requestOptions = RequestOptions()
        // The two transforms apply in order: the image is first cropped to fill the view, then its
        // corners are rounded with a 48-pixel radius.
        requestOptions.transforms(CenterCrop(), RoundedCorners(48))
        Glide.with(mContext!!)
            .load(R.drawable.ic_shopping_cart)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .skipMemoryCache(false)
            .apply(requestOptions)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imgAvatarContainer)
        txtStoreName.text = param1!!.storename
        txtBranchName.text = param1!!.name
        // The views named for total price and shipping cost receive the terminal code and the
        // business title.
        txtTotalPrice.text = param1!!.terminalcode
        txtShippingCost.text = param1!!.businesstitle
        txtPhone.text = param1!!.phone
        txtCity.text = param1!!.city
        txtAddress.text = param1!!.address
        constraintLayout4.setOnClickListener {
            // The map is opened only when both coordinates are present; if either is null, the tap
            // is ignored.
            if (param1!!.latitude != null && param1!!.longitude != null) {
                // The coordinates are joined with a comma, so a latitude of 35.7 and a longitude
                // of 51.4 give the query geo:0,0?q=35.7,51.4, which asks a map app to show that
                // point.
                val coordinate = param1!!.latitude + ","+ param1!!.longitude
                val intentMap =
                    Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=$coordinate"))
                // With no installed app for geo URIs the tap does nothing.
                try { startActivity(intentMap) } catch (e: ActivityNotFoundException) { }
            }
        }
    }
}
