/*
 * Shows a full-screen map dialog centred on the device's position, marks that position and the
 * merchants the server returns around it, and opens a merchant's details when its marker is
 * tapped. On creation the views are bound, the map loads its style at the stored point, and the
 * GPS and permission checks run; a granted permission reads a fix, rounds it and hands control to
 * setMap. setMap waits for the style, then either retries each second while the fix is zero or
 * places the user's marker and requests nearby merchants, each of which becomes a marker through
 * addSymbolToMap. myLatitude, myLongitude, map and mapStyle are shared along this path, and
 * addSymbolToMap needs mapStyle to have been set by setMap first. Host lifecycle calls are
 * forwarded to the MapView, and pending retries are dropped when the view is destroyed.
 */
package ir.miridex.seller.ui.fragmentDialog

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.collection.LongSparseArray
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import ir.miridex.seller.R
import ir.miridex.seller.base.BaseDialogFragment
import ir.miridex.seller.definitions.Util
import ir.miridex.seller.models.merchant.Content
import ir.miridex.seller.models.merchant.MerchantByIdModel
import ir.miridex.seller.models.merchant.MerchantLocationModel
import ir.miridex.seller.models.merchant.MyLocationModel
import ir.miridex.seller.remote.RetroClass
import ir.miridex.seller.tools.GPSTracker
import ir.miridex.seller.tools.MapirStyle
import ir.miridex.seller.tools.NetworkUtils
import ir.miridex.seller.tools.PermissionHandler

import kotlin.math.roundToInt

import org.maplibre.android.MapLibre
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.Style
import org.maplibre.android.module.http.HttpRequestUtil
import org.maplibre.android.plugins.annotation.OnSymbolClickListener
import org.maplibre.android.plugins.annotation.OnSymbolLongClickListener
import org.maplibre.android.plugins.annotation.Symbol
import org.maplibre.android.plugins.annotation.SymbolManager
import org.maplibre.android.plugins.annotation.SymbolOptions
import org.maplibre.android.style.layers.Property

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A simple [Fragment] subclass.
 * Use the [MapDialogFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class MapDialogFragment : BaseDialogFragment(), AlertErrorDialogFragment.OnFragmentInteractionListener {
    private lateinit var showCurrentLocationButton: ImageView
    private lateinit var btnBack: ImageView
    private lateinit var animationView: ConstraintLayout
    /**
     * Point the camera was last moved to by setMap: the fallback point while there is no fix, else
     * the rounded fix.
     */
    var lastKnowLatLng: LatLng? = null
    /**
     * Holds the position of the most recent merchant marker built from the location response.
     */
    var tempLatLng: LatLng? = null
    /**
     * Drawable resource for the user's marker, set by setIcon before any fix is read and passed to
     * addSymbolToMap in setMap.
     */
    private var mIcon = 0
    private lateinit var mapView: MapView
    private lateinit var mContext: Context
    /**
     * Access token read from resources in onCreate and handed to NetworkUtils when init builds the
     * map's HTTP client.
     */
    private var apiKey: String? = null
    private var locationManager: LocationManager? = null
    /**
     * Whether the GPS provider was enabled at the last checkGpsStatus call.
     */
    private var gpsStatus = false

    var map: MapLibreMap? = null
    /**
     * Set only once setMap's style has loaded; addSymbolToMap dereferences it with !!, so markers
     * can be added only after that point.
     */
    var mapStyle: Style? = null
    /**
     * Fallback coordinates until a granted permission overwrites them with a rounded GPS fix; a
     * zero in either one is read by setMap as no fix.
     */
    var myLatitude = 35.73103
    var myLongitude = 51.418085
    /**
     * Runs the one-second retries on the main thread, where the map and fragment manager are used;
     * onDestroyView clears it.
     */
    private val retryHandler = Handler(Looper.getMainLooper())

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        private const val ARG_PARAM3 = "param3"

        // Builds the dialog with the three values stored in its arguments bundle under the keys
        // above.
        @JvmStatic
        fun newInstance(param1: Int, param2: Boolean, param3: Boolean) =
                MapDialogFragment().apply {
                    arguments = Bundle().apply {
                        putInt(ARG_PARAM1, param1)
                        putBoolean(ARG_PARAM2, param2)
                        putBoolean(ARG_PARAM3, param3)
                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
        // mContext is already set here because onAttach runs before onCreate; MapLibre is
        // initialised with the application context before the layout's MapView is created.
        apiKey = mContext.resources.getString(R.string.access_token)
        MapLibre.getInstance(baseActivity!!.applicationContext)
        setFullScreen(true)
        setToolbar(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base class returns the view inflated from getLayout, and it is asserted non-null
        // before the lookups in setInit.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        rootView = view
        setInit(savedInstanceState)
        return rootView
    }

    private fun setInit(savedInstanceState: Bundle?) {
        mapView = rootView!!.findViewById(R.id.mapView)
        showCurrentLocationButton = rootView!!.findViewById(R.id.showCurrentLocationButton)
        btnBack = rootView!!.findViewById(R.id.btn_back)
        animationView = rootView!!.findViewById(R.id.animation_view)
        // The MapView gets its onCreate with the saved state before any of the lifecycle calls
        // forwarded below.
        mapView.onCreate(savedInstanceState)
        btnBack.setOnClickListener {
            dismiss()
        }
        // A tap reloads the style and recentres on the stored coordinates, then checks GPS again,
        // which may lead to a new fix and markers through setMap.
        showCurrentLocationButton.setOnClickListener {
            baseActivity!!.runOnUiThread { init(mapView, MapirStyle.MAIN_MOBILE_VECTOR_STYLE, baseActivity!!.applicationContext, apiKey) }
            checkGpsStatus()
        }
        baseActivity!!.runOnUiThread { init(mapView, MapirStyle.MAIN_MOBILE_VECTOR_STYLE, baseActivity!!.applicationContext, apiKey) }
        // Sets mIcon to the my-location drawable before any fix can reach setMap.
        setIcon(0)
        checkGpsStatus()
        getPermission()
    }

    fun init(mapView: MapView, style: String?, context: Context?, apiKey: String?) {
        // Installs the client built by NetworkUtils from the key for the map's HTTP requests,
        // before the map loads its style.
        HttpRequestUtil.setOkHttpClient(NetworkUtils(baseActivity!!).getOkHttpClient(apiKey))
        mapView.getMapAsync { mapboxMap ->
            map = mapboxMap
            // A left margin of 10000 moves the logo and attribution far past the right edge of the
            // view.
            map!!.uiSettings.setLogoMargins(10000, 0, 0, 0)
            map!!.uiSettings.setAttributionMargins(10000, 0, 0, 0)
            val builder = Style.Builder()
            mapboxMap.setStyle(builder.fromUri(style!!))
            // The camera starts at the stored coordinates, the fallback point until a fix has been
            // read, at zoom 17.
            mapboxMap.cameraPosition = CameraPosition.Builder()
                    .target(LatLng(myLatitude, myLongitude))
                    .zoom(17.0)
                    .build()
        }
    }

    private fun checkGpsStatus() {
        locationManager = mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        gpsStatus = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // With location off no fix can come: the user is asked to turn it on, and the
        // current-location button reads it again.
        if (!gpsStatus) {
            // The tag check keeps repeated calls, such as button taps, from stacking a second
            // alert on one already shown.
            if (childFragmentManager.findFragmentByTag("AlertErrorDialogFragment") == null)
                // The alert reports back through onFragmentInteraction, which opens the location
                // settings.
                AlertErrorDialogFragment.newInstance(getString(R.string.msg_gps_off), "").also { it.setListener(this) }
                    .show(childFragmentManager, "AlertErrorDialogFragment")
            return
        }
        // With GPS on, the permission check reads a fix and continues to setMap.
        getPermission()
    }

    private fun setIcon(mNumber: Int): Int {
        // Any number other than 0 leaves mIcon at 0, with no drawable.
        mIcon = 0
        if (mNumber == 0)
            mIcon = R.drawable.ic_my_location
        return mIcon
    }

    private fun getPermission() {
        val permissionSet = arrayOf(
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val permissionHandler = PermissionHandler()
        permissionHandler.checkPermission(baseActivity, permissionSet, object : PermissionHandler.OnPermissionResponse {
            override fun onPermissionGranted() {
                val gpsTracker = GPSTracker(baseActivity)
                val latitude = gpsTracker.latitude
                // Rounds to four decimals: 35.731049 times 10000 is 357310.49, which rounds to
                // 357310 and gives 35.731.
                myLatitude = (latitude * 10000.0).roundToInt() / 10000.0
                val longitude = gpsTracker.longitude
                myLongitude = (longitude * 10000.0).roundToInt() / 10000.0
                // The tracker is stopped after one reading; further fixes come only from new calls
                // to getPermission.
                gpsTracker.stopUsingGPS()
                setMap()
            }

            override fun onPermissionDenied() {
                // Without location permission the dialog closes.
                dismiss()
            }
        }
        )
    }

    private fun setMap() {
        // The style is loaded again and the work happens in its callback, since mapStyle and the
        // markers need a loaded style.
        mapView.getMapAsync { mapboxMap: MapLibreMap ->
            map = mapboxMap
            mapboxMap.setStyle(Style.Builder().fromUri(MapirStyle.MAIN_MOBILE_VECTOR_STYLE)) { style: Style ->
                mapStyle = style
                // A zero coordinate is treated as "no fix yet". The camera goes to the fallback
                // point with no marker, and the permission and GPS read run again a second later.
                // This repeats each second until a non-zero fix arrives, permission is denied,
                // location is off or the view is destroyed.
                if (myLatitude == 0.0 || myLongitude == 0.0) {
                    lastKnowLatLng = LatLng(35.73103, 51.418085)
                    map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(lastKnowLatLng!!, 17.0))
                    retryHandler.postDelayed({ checkGpsStatus() }, 1000)

                } else {
                    lastKnowLatLng = LatLng(myLatitude, myLongitude)
                    map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(lastKnowLatLng!!, 17.0))
                    // The user's marker uses id "0", so tapping it only shows its title as a
                    // toast.
                    addSymbolToMap(map!!, lastKnowLatLng!!, mIcon, "\u0634\u0645\u0627 \u0627\u064a\u0646\u062c\u0627 \u0647\u0633\u062a\u064a\u062f", "0", false)
                    // Merchants are requested around the same rounded coordinates the user's
                    // marker sits on.
                    getMerchantByLocation(myLatitude, myLongitude)

                }

            }
        }
    }

    private fun getMerchantByLocation(myLatitude: Double, myLongitude: Double) {
        val model = MerchantLocationModel()
        // Coordinates are sent as their string form, so 35.731 becomes "35.731".
        model.latitude = myLatitude.toString()
        model.longitude = myLongitude.toString()
        RetroClass.getApiService().getMerchantByLocation(model, Util.token).enqueue(object : Callback<List<MyLocationModel>> {
            override fun onResponse(call: Call<List<MyLocationModel>>, response: Response<List<MyLocationModel>>) {
                // An unsuccessful response or a failure adds no merchant markers; on success the
                // body is asserted non-null.
                if (response.isSuccessful) {
                    for (i in 0 until (response.body()!!.size)) {
                        val merchantModel = response.body()!![i]
                                // Merchants without a name or either coordinate are skipped; the
                                // name serves as the marker's image name and toast text.
                                if (merchantModel.storename != null && merchantModel.latitude != null
                                        && merchantModel.longitude != null) {
                                    tempLatLng = LatLng(
                                            merchantModel.latitude!!.toDouble(),
                                            merchantModel.longitude!!.toDouble())
                                    // A null id is sent as "0", so a tap shows only the store name
                                    // instead of loading details.
                                    addSymbolToMap(map!!, tempLatLng!!, R.drawable.ic_frame, merchantModel.storename!!,
                                            if (merchantModel.id != null) merchantModel.id!! else "0", false)
                                }

                    }
                }
            }

            override fun onFailure(call: Call<List<MyLocationModel>>, t: Throwable) {
            }

        })
    }

    private fun addSymbolToMap(mMap: MapLibreMap, mLastKnowLatLng: LatLng, myIcon: Int, title: String, id: String, justPoint: Boolean) {

        // The drawable is registered in the style under the title, and the symbol below refers to
        // it by that name.
        mapStyle!!.addImage(
                title,
                ContextCompat.getDrawable(mContext, myIcon)!!
        )
        // Each call builds its own SymbolManager, so the listeners below capture only this
        // marker's id, title and point.
        val symbolManager = SymbolManager(mapView, mMap, mapStyle!!)
        symbolManager.addClickListener(OnSymbolClickListener {
            // A real id loads the merchant from the server while the loading view is shown; it is
            // hidden again on response or failure.
            if (id != "0") {
                animationView.visibility = View.VISIBLE
                RetroClass.getApiService().getMerchantById(id, Util.token)
                        .enqueue(object : Callback<MerchantByIdModel> {
                            override fun onResponse(call: Call<MerchantByIdModel>, response: Response<MerchantByIdModel>) {
                                // A dialog closed meanwhile has no fragment manager to show the details in.
                                if (response.isSuccessful && isAdded) {
                                    val getMerchantByIdModel = response.body()!!
                                    // Copies the fetched fields into a Content, the model the
                                    // details dialog takes.
                                    val details = Content()
                                    details.name = getMerchantByIdModel.name
                                    details.storename = getMerchantByIdModel.storename
                                    details.businesstitle = getMerchantByIdModel.businesstitle
                                    details.phone = getMerchantByIdModel.phone
                                    details.postalcode = getMerchantByIdModel.postalcode
                                    details.address = getMerchantByIdModel.address
                                    details.terminalcode = getMerchantByIdModel.terminalcode
                                    details.isactive = getMerchantByIdModel.isactive
                                    details.latitude = getMerchantByIdModel.latitude
                                    details.longitude = getMerchantByIdModel.longitude
                                    val receptorsDetailsDialogFragment = ReceptorsDetailsDialogFragment.newInstance(details, "")
                                    receptorsDetailsDialogFragment.show(childFragmentManager, "ReceptorsDetailsDialogFragment")
                                }
                                animationView.visibility = View.GONE
                            }
                            override fun onFailure(call: Call<MerchantByIdModel>, t: Throwable) {
                                animationView.visibility = View.GONE
                            }

                        })
            } else {
                Toast.makeText(mContext, title, Toast.LENGTH_SHORT).show()
            }
            // Returning true marks the click as handled.
            true
        })
        symbolManager.addLongClickListener(OnSymbolLongClickListener {
            // Builds a geo query from the marker's point, so 12.5 and 40.25 give
            // "geo:0,0?q=12.5,40.25", for a maps app to open.
            val uri = mLastKnowLatLng.latitude.toString() + "," +
                    mLastKnowLatLng.longitude
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=$uri"))
            // With no installed app for geo URIs the long press does nothing.
            try { startActivity(intent) } catch (e: ActivityNotFoundException) { }
            true
        })
        // Overlap is allowed so that nearby markers are all drawn rather than dropped by collision
        // checks.
        symbolManager.iconAllowOverlap = true
        symbolManager.textAllowOverlap = true
        // Icons stay aligned with the screen when the map rotates.
        symbolManager.iconRotationAlignment = Property.ICON_ROTATION_ALIGNMENT_VIEWPORT

        val myMarkerOption = SymbolOptions()
                .withLatLng(mLastKnowLatLng)
                .withIconImage(title)
                .withIconSize(1.0f)
        val mPinSymbol: Symbol = symbolManager.create(myMarkerOption)

        if (justPoint == true) {
            val symbolList = ArrayList<Symbol>()
            val annotations: LongSparseArray<Symbol> = symbolManager.getAnnotations()
            for (i in 0 until annotations.size()) {
                val annotation = annotations.valueAt(i)
                symbolList.add(annotation)
            }
            symbolManager.delete(symbolList)
        }
    }

    override fun onStart() {
        super.onStart()
        // Each lifecycle call is forwarded to the MapView, which uses them to start, pause and
        // release its rendering.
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

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The MapView stores its state in the same bundle that setInit later passes back to its
        // onCreate.
        mapView.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping pending retries keeps checkGpsStatus from running after the view and its
        // MapView are gone.
        retryHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Called by the GPS-off alert; it opens the system location settings, after which the
     * current-location button checks GPS again.
     */
    override fun onFragmentInteraction() {
        if (baseActivity != null) {
            val intent = Intent(
                    Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            baseActivity!!.startActivity(intent)
        }
    }

    /**
     * Layout given to the base class; setInit looks up the map, buttons and loading view in it by
     * id.
     */
    override fun getLayout(): Int {
        return R.layout.fragment_map_dialog
    }
}
