/*
 * Collects a new merchant's details and sends them to the server. The form and the map panel sit
 * in one root view, and only one of them is visible at a time; the back button leaves the map
 * panel first and closes the dialog only from the form. The chosen operator, guild, sub-guild,
 * province and city live in fields that the SpinnerDialogFragment callbacks set. A new guild or
 * province clears its dependent choice. addMerchant reads the eighteen form views and those
 * choices into one NewMerchantModel, and keeps btnAdd disabled until the request fails or the
 * dialog closes.
 */
package ir.miridex.seller.ui.fragmentDialog

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import ir.miridex.seller.R
import ir.miridex.seller.base.BaseDialogFragment
import ir.miridex.seller.definitions.PresentationTools
import ir.miridex.seller.definitions.MessageType
import ir.miridex.seller.definitions.Util
import ir.miridex.seller.models.city.CityDatum
import ir.miridex.seller.models.guild.GuildDatum
import ir.miridex.seller.models.merchant.NewMerchantModel
import ir.miridex.seller.models.operator.OperatorDatum
import ir.miridex.seller.models.province.ProvinceDatum
import ir.miridex.seller.models.user.ResponseUserModel
import ir.miridex.seller.remote.RetroClass
import ir.miridex.seller.tools.GPSTracker
import ir.miridex.seller.tools.MapirStyle
import ir.miridex.seller.tools.PermissionHandler
import ir.miridex.seller.tools.ViewUtil
import org.maplibre.android.MapLibre
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.Style
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Registers a new merchant: a full-screen form whose typed fields are EditTexts and whose five
 * choices (operator, guild, sub-guild of the chosen guild, province, city of the chosen province)
 * are picked through SpinnerDialogFragment. The store's location is the map's centre, under
 * img_marker, on the map panel that btn_add_map opens. btn_add sends the form to the server.
 */
class NewMerchantDialogFragment : BaseDialogFragment(), SpinnerDialogFragment.OnFragmentInteractionListener {

    /**
     * Read from the arguments in onCreate, where a missing key gives false; it stays null when the
     * fragment has no arguments at all.
     */
    private var param1: Boolean? = null
    /**
     * Set in onAttach, which runs before onCreate, so MapLibre.getInstance and the error toast in
     * failed() can rely on it.
     */
    private lateinit var mContext: Context

    private lateinit var btnBack: ImageView
    private lateinit var btnAdd: TextView
    private lateinit var btnAddMap: TextView
    private lateinit var btnConfirmLocation: TextView
    private lateinit var showCurrentLocationButton: ImageView
    private lateinit var merchantLayout: ConstraintLayout
    private lateinit var mapLayout: ConstraintLayout
    private lateinit var mapView: MapView
    private lateinit var animationView1: LottieAnimationView
    /**
     * The eighteen form views in FIELD_IDS order, so index i - 1 holds edt_i; field(i) reads it.
     */
    private lateinit var fields: List<TextView>

    /**
     * Null until getMapAsync in showMap delivers the map, so the confirm and current-location
     * actions do nothing through map?. before then.
     */
    private var map: MapLibreMap? = null
    /**
     * Each choice is null until its SpinnerDialogFragment callback sets it; addMerchant then sends
     * a null id or code for it.
     */
    private var operator: OperatorDatum? = null
    private var guild: GuildDatum? = null
    private var subGuild: GuildDatum? = null
    private var province: ProvinceDatum? = null
    private var city: CityDatum? = null
    /**
     * Set only by the confirm button; showMap also uses it as the first camera target, so
     * reopening the panel starts at the confirmed point.
     */
    private var storeLocation: LatLng? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getBoolean(ARG_PARAM1)
        }
        // MapLibre has to be initialised before a MapView is created, and onCreateView, which
        // inflates map_view, runs after onCreate.
        MapLibre.getInstance(mContext.applicationContext)
        setFullScreen(true)
        setToolbar(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout comes from the base class; the !! throws at once if it returns no view,
        // before setInit would look up views in it.
        rootView = super.onCreateView(inflater, container, savedInstanceState)!!
        setInit(savedInstanceState)
        return rootView
    }

    /**
     * Looks up every view before any listener uses it. mapView.onCreate has to run here, before
     * the onStart, onResume, onPause and onStop forwarding below reaches the MapView.
     */
    private fun setInit(savedInstanceState: Bundle?) {
        btnBack = rootView.findViewById(R.id.btn_back)
        btnAdd = rootView.findViewById(R.id.btn_add)
        btnAddMap = rootView.findViewById(R.id.btn_add_map)
        // The map panel's confirm button is the view with id textView8.
        btnConfirmLocation = rootView.findViewById(R.id.textView8)
        showCurrentLocationButton = rootView.findViewById(R.id.showCurrentLocationButton)
        merchantLayout = rootView.findViewById(R.id.merchant_layout)
        mapLayout = rootView.findViewById(R.id.map_layout)
        mapView = rootView.findViewById(R.id.map_view)
        animationView1 = rootView.findViewById(R.id.animation_view_1)
        fields = FIELD_IDS.map { rootView.findViewById<TextView>(it) }
        mapView.onCreate(savedInstanceState)

        btnBack.setOnClickListener {
            // Leaving the map panel this way keeps storeLocation as it was; only the confirm
            // button changes it.
            if (mapLayout.visibility == View.VISIBLE) showForm() else dismiss()
        }
        // The current choice's id or code goes to the picker. The empty third argument is used for
        // the three lists that depend on no earlier choice.
        field(7).setOnClickListener { pick(OPERATOR_TITLE, operator?.id?.toString(), "") }
        field(11).setOnClickListener { pick(GUILD_TITLE, guild?.code, "") }
        field(12).setOnClickListener {
            // The sub-guild list needs a guild. Without one, the guild field shows its own hint as
            // an error, which onFragmentGuildInteraction clears. With one, the guild's code is
            // passed as the third argument.
            if (guild == null) field(11).error = field(11).hint else pick(SUB_GUILD_TITLE, subGuild?.code, guild!!.code!!)
        }
        field(13).setOnClickListener { pick(PROVINCE_TITLE, province?.code?.toString(), "") }
        field(14).setOnClickListener {
            // Same rule as the sub-guild: the city picker opens only after a province is chosen,
            // and it receives the province code as text.
            if (province == null) field(13).error = field(13).hint else pick(CITY_TITLE, city?.code?.toString(), province!!.code.toString())
        }
        btnAddMap.setOnClickListener { showMap() }
        btnConfirmLocation.setOnClickListener {
            // The camera target is the centre of the map, which is where img_marker sits, so the
            // point under the marker is what gets stored.
            storeLocation = map?.cameraPosition?.target
            if (storeLocation != null) {
                // Shows the point with five decimals in the default locale; for example, 35.7 and
                // 51.4 appear as "35.70000, 51.40000".
                btnAddMap.text = String.format("%.5f, %.5f", storeLocation!!.latitude, storeLocation!!.longitude)
            }
            showForm()
        }
        showCurrentLocationButton.setOnClickListener { moveToDeviceLocation() }
        btnAdd.setOnClickListener { addMerchant() }
    }

    /** Field i of the form, numbered as in the layout (edt_1 to edt_18). */
    private fun field(i: Int): TextView = fields[i - 1]

    /**
     * Passes "0" when nothing is chosen yet. Setting this fragment as the listener is how the
     * on*Interaction callbacks below receive the pick.
     */
    private fun pick(title: String, selected: String?, param3: String) {
        val spinner = SpinnerDialogFragment.newInstance(title, selected ?: "0", param3)
        spinner.setListener(this)
        spinner.show(childFragmentManager, "SpinnerDialogFragment")
    }

    private fun showForm() {
        mapLayout.visibility = View.GONE
        merchantLayout.visibility = View.VISIBLE
    }

    /**
     * Every opening calls getMapAsync and setStyle again. The camera is placed, at zoom 17, only
     * when the map reports no camera position, and then it goes to storeLocation or to the default
     * point.
     */
    private fun showMap() {
        merchantLayout.visibility = View.GONE
        mapLayout.visibility = View.VISIBLE
        mapView.getMapAsync { mapLibreMap ->
            map = mapLibreMap
            mapLibreMap.setStyle(Style.Builder().fromUri(MapirStyle.MAIN_MOBILE_VECTOR_STYLE))
            if (mapLibreMap.cameraPosition == null) {
                mapLibreMap.cameraPosition = CameraPosition.Builder()
                    .target(storeLocation ?: LatLng(DEFAULT_LATITUDE, DEFAULT_LONGITUDE)).zoom(17.0).build()
            }
        }
    }

    /**
     * The grant may arrive at once or later through PermissionHandler's broadcast. Both paths take
     * one reading from GPSTracker and then stop it; a denial leaves the map as it is.
     */
    private fun moveToDeviceLocation() {
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        PermissionHandler().checkPermission(baseActivity, permissions, object : PermissionHandler.OnPermissionResponse {
            override fun onPermissionGranted() {
                val gpsTracker = GPSTracker(baseActivity)
                val here = LatLng(gpsTracker.latitude, gpsTracker.longitude)
                gpsTracker.stopUsingGPS()
                // When both coordinates are 0.0 the camera stays where it is.
                if (here.latitude != 0.0 || here.longitude != 0.0) {
                    map?.moveCamera(CameraUpdateFactory.newLatLngZoom(here, 17.0))
                }
            }

            override fun onPermissionDenied() {}
        })
    }

    /**
     * No input is checked before sending. Fields 7 and 11 to 14 only display the choices: the
     * model takes the ids and codes from the stored objects instead of from their text.
     */
    private fun addMerchant() {
        val model = NewMerchantModel().apply {
            firstName = ViewUtil.getText(field(1))
            lastName = ViewUtil.getText(field(2))
            nationalCode = ViewUtil.getText(field(3))
            mobileNumber = ViewUtil.getText(field(4))
            storeName = ViewUtil.getText(field(5))
            phone = ViewUtil.getText(field(6))
            operatorId = operator?.id
            postalCode = ViewUtil.getText(field(8))
            address = ViewUtil.getText(field(9))
            businessTitle = ViewUtil.getText(field(10))
            guildCode = guild?.code
            subGuildCode = subGuild?.code
            provinceCode = province?.code
            cityCode = city?.code
            iban = ViewUtil.getText(field(15))
            accountNumber = ViewUtil.getText(field(16))
            email = ViewUtil.getText(field(17))
            description = ViewUtil.getText(field(18))
            // Both coordinates are null when no location was confirmed.
            latitude = storeLocation?.latitude?.toString()
            longitude = storeLocation?.longitude?.toString()
        }
        animationView1.visibility = View.VISIBLE
        animationView1.playAnimation()
        // Disabling the button blocks a second submission while the request is in flight. Only
        // failed() enables it again; success closes the dialog.
        btnAdd.isEnabled = false
        RetroClass.getApiService().addMerchant(model, Util.token).enqueue(object : Callback<ResponseUserModel> {
            override fun onResponse(call: Call<ResponseUserModel>, response: Response<ResponseUserModel>) {
                // A non-2xx response is handled exactly like a network failure.
                if (response.isSuccessful) {
                    dismiss()
                    return
                }
                failed()
            }

            override fun onFailure(call: Call<ResponseUserModel>, t: Throwable) {
                failed()
            }
        })
    }

    /**
     * Hides the animation and re-enables the button so the same form can be sent again, then shows
     * the error toast.
     */
    private fun failed() {
        animationView1.visibility = View.GONE
        btnAdd.isEnabled = true
        PresentationTools.getMessageUI(MessageType.Error).showToast(mContext, R.string.err_new_merchant)
    }

    override fun onFragmentOperatorInteraction(data: OperatorDatum) {
        operator = data
        field(7).text = data.name
    }

    override fun onFragmentGuildInteraction(data: GuildDatum) {
        // The sub-guild is cleared only when the guild's code changes, so picking the same guild
        // again keeps it. On the first pick, guild?.code is null and differs from any non-null
        // code.
        if (guild?.code != data.code) {
            subGuild = null
            field(12).text = ""
        }
        guild = data
        field(11).text = data.title
        // Removes the error that a sub-guild tap without a guild had set.
        field(11).error = null
    }

    override fun onFragmentSubGuildInteraction(data: GuildDatum) {
        subGuild = data
        field(12).text = data.title
    }

    override fun onFragmentProvinceInteraction(data: ProvinceDatum) {
        // Same rule as for the guild: a different province code clears the city and its text.
        if (province?.code != data.code) {
            city = null
            field(14).text = ""
        }
        province = data
        field(13).text = data.title
        field(13).error = null
    }

    override fun onFragmentCityInteraction(data: CityDatum) {
        city = data
        field(14).text = data.title
    }

    /**
     * The forwarding keeps the MapView's lifecycle in step with the fragment's.
     */
    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        mapView.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check covers a fragment destroyed before setInit ever ran, when mapView was never
        // assigned.
        if (this::mapView.isInitialized) mapView.onDestroy()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_new_merchant_dialog
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val DEFAULT_LATITUDE = 35.73103
        private const val DEFAULT_LONGITUDE = 51.418085
        /**
         * The picker titles are public because pick hands them to SpinnerDialogFragment.
         */
        const val OPERATOR_TITLE = "نام شرکت پرداخت را انتخاب نمایید"
        const val GUILD_TITLE = "صنف مورد نظر را انتخاب نمایید"
        const val SUB_GUILD_TITLE = "سایر کسب و کارهای مرتبط"
        const val PROVINCE_TITLE = "استان خود را انتخاب نمایید"
        const val CITY_TITLE = "شهر خود را وارد نمایید"
        /**
         * The order sets the form's numbering: position i - 1 holds edt_i, which field(i) and
         * addMerchant rely on.
         */
        private val FIELD_IDS = listOf(
            R.id.edt_1, R.id.edt_2, R.id.edt_3, R.id.edt_4, R.id.edt_5, R.id.edt_6, R.id.edt_7, R.id.edt_8, R.id.edt_9,
            R.id.edt_10, R.id.edt_11, R.id.edt_12, R.id.edt_13, R.id.edt_14, R.id.edt_15, R.id.edt_16, R.id.edt_17, R.id.edt_18
        )

        /**
         * Puts param1 into the arguments, where onCreate reads it back.
         */
        @JvmStatic
        fun newInstance(param1: Boolean) =
            NewMerchantDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_PARAM1, param1)
                }
            }
    }
}
