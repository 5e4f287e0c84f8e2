/*
 * Shows a map centred on the device's location, with a marker for the user and one for each
 * merchant in Util.mMerchantList. Clicking a merchant marker fetches its details over Retrofit and
 * opens a details dialog; a long press sends the marker's position to an external map app. The
 * order of calls is onAttach, then onCreate, then onCreateView with setInit, then init, then
 * checkGpsStatus and getPermission, and finally setMap once permission is granted. The fields map,
 * mapStyle, mIcon, myLatitude and myLongitude carry state between these steps. Each lifecycle
 * callback is forwarded to mapView.
 */
package ir.miridex.seller.ui.fragment

import android.content.ActivityNotFoundException
import android.Manifest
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

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import ir.miridex.seller.R
import ir.miridex.seller.base.BaseFragment
import ir.miridex.seller.definitions.Util
import ir.miridex.seller.models.merchant.Content
import ir.miridex.seller.models.merchant.MerchantByIdModel
import ir.miridex.seller.remote.RetroClass
import ir.miridex.seller.tools.GPSTracker
import ir.miridex.seller.tools.MapirStyle
import ir.miridex.seller.tools.NetworkUtils
import ir.miridex.seller.tools.PermissionHandler
import ir.miridex.seller.ui.fragmentDialog.AlertErrorDialogFragment
import ir.miridex.seller.ui.fragmentDialog.ReceptorsDetailsDialogFragment

import kotlin.math.roundToInt

import org.maplibre.android.MapLibre
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.OnMapReadyCallback
import org.maplibre.android.maps.Style
import org.maplibre.android.maps.Style.Builder
import org.maplibre.android.maps.Style.OnStyleLoaded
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

class ReceptorsFragment :
    BaseFragment(), AlertErrorDialogFragment.OnFragmentInteractionListener {

    private lateinit var mapView: MapView
    private lateinit var showCurrentLocationButton: ImageView
    private lateinit var apiKey: String
    /**
     * Set in onAttach, which runs before onCreate reads it to load the access token.
     */
    private lateinit var mContext: Context
    private var gpsStatus: Boolean = false
    private var locationManager: LocationManager? = null
    /**
     * Drawable resource for the user's marker. setIcon must set it before setMap runs.
     */
    private var mIcon: Int = 0
    lateinit var animationView: ConstraintLayout
    private lateinit var btnBack: ImageView

    var map: MapLibreMap? = null
    var mapStyle: Style? = null
    var lastKnowLatLng: LatLng? = null
    var tempLatLng: LatLng? = null
    /**
     * Fallback coordinates, later replaced by a rounded GPS fix. A value of 0.0 here sends setMap
     * into its retry branch.
     */
    var myLatitude: Double = 35.73103
    var myLongitude: Double = 51.418085
    /**
     * Bound to the main looper, so retries run on the UI thread. onDestroyView clears it.
     */
    private val retryHandler = Handler(Looper.getMainLooper())


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ReceptorsFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }

        // The token is passed on through init to NetworkUtils to build the map's HTTP client.
        apiKey = mContext.resources.getString(R.string.access_token)

        // Initialised here in onCreate, so MapLibre is ready before onCreateView inflates the
        // layout that contains the MapView.
        MapLibre.getInstance(baseActivity!!.applicationContext)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // setInit dereferences rootView with !!, so a null view from the base class throws there.
        rootView = super.onCreateView(inflater, container, savedInstanceState)
        setInit(savedInstanceState)
        return rootView
    }

    private fun setInit(savedInstanceState: Bundle?) {
        mapView = rootView!!.findViewById(R.id.mapView)
        showCurrentLocationButton = rootView!!.findViewById(R.id.showCurrentLocationButton)
        btnBack = rootView!!.findViewById(R.id.btn_back)
        animationView = rootView!!.findViewById(R.id.animation_view)

        // The MapView needs its own onCreate with the saved state before getMapAsync or any other
        // map call.
        mapView.onCreate(savedInstanceState)

        // A click reloads the style and resets the camera to the current myLatitude/myLongitude.
        // It then re-reads the GPS state, which leads back into the permission check and setMap.
        showCurrentLocationButton.setOnClickListener {
            baseActivity!!.runOnUiThread {
                init(mapView, MapirStyle.MAIN_MOBILE_VECTOR_STYLE, baseActivity!!.applicationContext, apiKey)
            }
            checkGpsStatus()
        }

        baseActivity!!.runOnUiThread {
            init(mapView, MapirStyle.MAIN_MOBILE_VECTOR_STYLE, baseActivity!!.applicationContext, apiKey)
        }
        // This comes before checkGpsStatus so that mIcon already holds the location drawable when
        // setMap adds the user marker.
        setIcon(0)
        checkGpsStatus()
        getPermission()
    }

    fun init(mapView: MapView, style: String?, context: Context?, apiKey: String?) {
        HttpRequestUtil.setOkHttpClient(NetworkUtils(baseActivity!!).getOkHttpClient(apiKey))
        mapView.getMapAsync(OnMapReadyCallback { mapboxMap ->
            map = mapboxMap
            // Push the logo and attribution off-screen
            map!!.getUiSettings().setLogoMargins(10000, 0, 0, 0)
            map!!.getUiSettings().setAttributionMargins(10000, 0, 0, 0)
            val builder = Builder()
            mapboxMap.setStyle(builder.fromUri(style!!))
            // Before any fix this uses the fallback coordinates, at zoom 17.
            mapboxMap.setCameraPosition(CameraPosition.Builder().target(LatLng(myLatitude, myLongitude)).zoom(17.0).build())
        })
    }


    private fun checkGpsStatus() {
        locationManager = mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The result is stored, but getPermission is called whether GPS is on or off.
        gpsStatus = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
        getPermission()
    }

    private fun setIcon(typeId: Int): Int {
        // A typeId of 0 selects the my-location drawable; any other value stores 0.
        mIcon = if (typeId == 0) {
            R.drawable.ic_my_location
        } else {
            0
        }
        return mIcon
    }


    private fun getPermission() {
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // Both fine and coarse location are requested. The map markers appear only through the
        // granted callback.
        PermissionHandler().checkPermission(
            baseActivity!!,
            permissions,
            object : PermissionHandler.OnPermissionResponse {
                override fun onPermissionGranted() {
                    val gpsTracker = GPSTracker(baseActivity!!)
                    // Rounds to four decimals. For example, 35.731034 × 10000 = 357310.34, which
                    // roundToInt makes 357310, giving 35.731. Any magnitude below 0.00005 rounds
                    // to 0.0.
                    myLatitude = ((gpsTracker.latitude * 10000.0).roundToInt() / 10000.0)
                    myLongitude = ((gpsTracker.longitude * 10000.0).roundToInt() / 10000.0)
                    // Only a single reading is taken per call. Later positions come from further
                    // checkGpsStatus calls.
                    gpsTracker.stopUsingGPS()
                    setMap()
                }

                // When permission is denied, the map keeps the camera from init and no markers are
                // added.
                override fun onPermissionDenied() {}
            })
    }

    private fun setMap() {
        mapView.getMapAsync(OnMapReadyCallback { mapboxMap ->
            map = mapboxMap
            // The style is loaded again with an OnStyleLoaded callback, because addSymbolToMap
            // needs mapStyle for addImage.
            mapboxMap.setStyle(
                Builder().fromUri(MapirStyle.MAIN_MOBILE_VECTOR_STYLE),
                object : OnStyleLoaded {
                    override fun onStyleLoaded(style: Style) {
                        mapStyle = style
                        // A zero in either coordinate counts as having no fix.
                        if (myLatitude != 0.0 && myLongitude != 0.0) {
                            lastKnowLatLng = LatLng(myLatitude, myLongitude)
                            map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(
                                lastKnowLatLng!!, 17.0))
                            // The user marker gets id "0", so clicking it shows its title as a
                            // toast instead of calling the API.
                            addSymbolToMap(
                                map!!,
                                lastKnowLatLng!!,
                                mIcon,
                                "\u0634\u0645\u0627 \u0627\u064a\u0646\u062c\u0627 \u0647\u0633\u062a\u064a\u062f", "0", false)
                            // Merchant markers are added only after a real fix, and after the user
                            // marker.
                            getMerchantByLocation(myLatitude, myLongitude)
                        } else {
                            // No location yet: show the default position and retry shortly
                            lastKnowLatLng = LatLng(35.73103, 51.418085)
                            map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(lastKnowLatLng!!, 17.0))
                            // Retries run every 1000 ms through checkGpsStatus, getPermission and
                            // setMap, reloading the style each time. They continue until a
                            // non-zero fix arrives, permission is denied or the view is destroyed.
                            retryHandler.postDelayed({ checkGpsStatus() }, 1000)
                        }
                    }
                })
        })
    }

    /**
     * Util.mMerchantList must be non-null here because of the !!. Entries without storeName,
     * latitude or longitude are skipped, and a null code becomes "0", so clicking that merchant
     * only shows a toast.
     */
    private fun getMerchantByLocation(myLatitude: Double, myLongitude: Double) {
        for (i in 0 until Util.mMerchantList!!.size) {
            val mData = Util.mMerchantList!![i]
            if (mData.storeName != null && mData.latitude != null && mData.longitude != null) {
                // Overwritten on every iteration, so after the loop it holds the last merchant's
                // position.
                tempLatLng = LatLng(mData.latitude!!.toDouble(), mData.longitude!!.toDouble())
                addSymbolToMap(map!!, tempLatLng!!, R.drawable.ic_frame, mData.storeName!!,
                    mData.code ?: "0", false)
            }
        }
    }

    /**
     * Each call builds its own SymbolManager for a single marker. Its listeners therefore use the
     * captured title, id and coordinates rather than the symbol argument. The title also serves as
     * the style image name, so two markers with the same title share one image entry, and the
     * later addImage replaces the earlier one.
     */
    private fun addSymbolToMap(mMap: MapLibreMap, mLastKnowLatLng: LatLng, myIcon: Int, title: String, id: String, justPoint: Boolean) {
        // If myIcon is 0 or cannot be resolved, the !! throws before any symbol is created.
        mapStyle!!.addImage(/* name = */title,
            /* image = */ContextCompat.getDrawable(mContext, myIcon)!!)
        val symbolManager = SymbolManager(mapView, mMap, mapStyle!!)

        symbolManager.addClickListener(OnSymbolClickListener { symbol ->
            if (id != "0") {
                // Shows the loading overlay; both the response and failure callbacks hide it
                // again.
                animationView.visibility = View.VISIBLE
                RetroClass.apiService.getMerchantById(id, Util.token).enqueue(object : Callback<MerchantByIdModel> {
                    override fun onResponse(call: Call<MerchantByIdModel>, response: Response<MerchantByIdModel>) {
                        // A tab closed meanwhile has no fragment manager to show the details in.
                        if (response.isSuccessful && isAdded) {
                            ReceptorsDetailsDialogFragment.newInstance(Content().apply {
                                // Each field calls response.body()!!, so a successful response
                                // with an empty body throws here.
                                this.setName(response.body()!!.name)
                                this.setStorename(response.body()!!.storename)
                                this.setBusinesstitle(response.body()!!.businesstitle)
                                this.setPhone(response.body()!!.phone)
                                this.setPostalcode(response.body()!!.postalcode)
                                this.setAddress(response.body()!!.address)
                                this.setTerminalcode(response.body()!!.terminalcode)
                                this.setIsactive(response.body()!!.isactive)
                                this.setLatitude(response.body()!!.latitude)
                                this.setLongitude(response.body()!!.longitude)
                            }, "").show(childFragmentManager, "ReceptorsDetailsDialogFragment")
                        }
                        // The overlay is hidden for every response, including unsuccessful HTTP
                        // statuses, which show nothing else.
                        animationView.visibility = View.GONE
                    }

                    override fun onFailure(call: Call<MerchantByIdModel>, t: Throwable) {
                        animationView.visibility = View.GONE }
                })
            } else {
                // Markers with id "0" are the user marker and merchants without a code.
                Toast.makeText(mContext, title, Toast.LENGTH_SHORT).show()
            }
            // Returning true marks the click as handled.
            true
        })

        // Long click opens the location in an external map app
        symbolManager.addLongClickListener(OnSymbolLongClickListener { symbol ->
            val coordinates = "${mLastKnowLatLng.latitude},${mLastKnowLatLng.longitude}"
            // A geo URI with a q parameter asks the receiving app to search for that point.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=$coordinates"))
            // With no installed app for geo URIs the long press does nothing.
            try { startActivity(intent) } catch (e: ActivityNotFoundException) { }
            true
        })

        // Overlap is allowed so that nearby markers are all drawn rather than hidden by collision
        // checks.
        symbolManager.setIconAllowOverlap(true)
        symbolManager.setTextAllowOverlap(true)
        // With viewport alignment the icons stay upright on screen when the map rotates.
        symbolManager.iconRotationAlignment = Property.ICON_ROTATION_ALIGNMENT_VIEWPORT
        val symbolOptions = SymbolOptions()
        symbolOptions.withLatLng(mLastKnowLatLng)
        // This must match the name passed to addImage above, or the icon is not found in the
        // style.
        symbolOptions.withIconImage(title)
        symbolOptions.withIconSize(1.0f)
        val symbol = symbolManager.create(symbolOptions)
        // When justPoint is true, every symbol this manager holds is deleted, which here is only the
        // one just created. Every call shown passes false.
        if (justPoint) {
            // Remove every symbol held by this manager
            val al: MutableList<Symbol> = ArrayList()
            val annotations = symbolManager.annotations
            for (i in 0 until annotations.size()) {
                val element = annotations.valueAt(i)
                al.add(element)
            }
            symbolManager.delete(al)
        }
    }

    /**
     * Each lifecycle callback from here down is forwarded to mapView, which MapLibre requires for
     * its rendering and resources.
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

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending retries are removed before the MapView is destroyed, so a queued checkGpsStatus
        // cannot reach setMap on a destroyed view.
        retryHandler.removeCallbacksAndMessages(null)
        mapView.onDestroy()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_receptors
    }

    /**
     * Called by AlertErrorDialogFragment. It opens the system location settings, and the null
     * check skips this when no activity is attached.
     */
    override fun onFragmentInteraction() {
        if (baseActivity != null) {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            baseActivity!!.startActivity(intent)
        }
    }
}
