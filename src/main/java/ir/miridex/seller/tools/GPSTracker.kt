package ir.miridex.seller.tools

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper

/**
 * Reads the device location from the GPS provider, or else the network provider, and keeps
 * listening for updates until stopUsingGPS. latitude and longitude stay 0.0 while there is no fix.
 * The caller has the location permission.
 */
@SuppressLint("MissingPermission")
class GPSTracker(context: Context?) : LocationListener {
    /**
     * The !! throws on a null context.
     */
    private val locationManager =
        context!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var location: Location? = null

    val latitude: Double
        get() = location?.latitude ?: 0.0

    val longitude: Double
        get() = location?.longitude ?: 0.0

    init {
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            // GPS is tried first. The network provider is skipped once a last known fix exists;
            // without one, both providers may end up listening.
            if (location == null && locationManager.isProviderEnabled(provider)) {
                // Updates come at most every 60 s and 10 m, delivered on the main looper.
                locationManager.requestLocationUpdates(provider, 60_000L, 10f, this, Looper.getMainLooper())
                location = locationManager.getLastKnownLocation(provider)
            }
        }
    }

    fun stopUsingGPS() {
        // Removes this listener from every provider it was registered with.
        locationManager.removeUpdates(this)
    }

    override fun onLocationChanged(location: Location) {
        this.location = location
    }
}
