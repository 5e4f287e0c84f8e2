/*
 * Drives the map screens of MainActivity under Robolectric against the test server: the receptors
 * tab, the nearby-merchants map dialog, and the prompts to turn location on or grant it. Each test
 * sets the shadow LocationManager before or after building the activity. It then waits with
 * idleUntil or moves the main looper's clock with idleFor. Results are read from the MapLibre
 * camera target, from the marker views under the MapView and from fragments found by tag. Latitude
 * 35.73103 is the camera target the screens show while no location has arrived.
 */
package ir.miridex.seller

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import ir.miridex.seller.ui.activities.MainActivity
import ir.miridex.seller.ui.fragment.ReceptorsFragment
import ir.miridex.seller.ui.fragmentDialog.AlertErrorDialogFragment
import ir.miridex.seller.ui.fragmentDialog.MapDialogFragment
import ir.miridex.seller.ui.fragmentDialog.ReceptorsDetailsDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.android.maps.MapView
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MapsTest : ServerTest() {
    /**
     * Read through a getter on every use, so each test sees the application that is running now.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Looked up on each access; shadowOf on it changes the provider state and feeds the locations
     * the app's code receives.
     */
    private val locationManager get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * Set by openMain, or directly by a test, before receptors or nearbyMap run, as both read it.
     */
    private lateinit var main: MainActivity

    @Before
    fun device() {
        // Both permissions are granted and GPS is enabled before each test; tests that need them
        // off deny or disable them afterwards.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The signIn result is not kept, as no test in this class calls the server itself.
        signIn()
    }

    /**
     * Delivers one GPS location through the shadow; only latitude and longitude are set, and the
     * other fields keep the defaults of a new Location.
     */
    private fun placeDevice(latitude: Double, longitude: Double) {
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
        })
    }

    private fun openMain() {
        // setup takes the activity through create, start and resume and makes it visible, so the
        // tab's fragments build their views.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** The markers on a map: their views, by the title they were added under. */
    private fun markers(map: MapView): Map<String, View> =
        (0 until map.childCount).map { map.getChildAt(it) }.associateBy { it.contentDescription.toString() }

    private fun receptors(): ReceptorsFragment {
        // The tab must have a view, because callers go straight to requireView and its MapView.
        idleUntil("the receptors tab") { main.supportFragmentManager.fragments.any { it is ReceptorsFragment && it.view != null } }
        return main.supportFragmentManager.fragments.first { it is ReceptorsFragment } as ReceptorsFragment
    }

    /**
     * Null while the host's child manager holds no details dialog under this tag.
     */
    private fun detailsOf(host: Fragment) =
        host.childFragmentManager.findFragmentByTag("ReceptorsDetailsDialogFragment") as ReceptorsDetailsDialogFragment?

    @Test
    fun receptorsTabShowsTheDeviceAndTheMerchantsAndOpensDetails() {
        // Set before openMain, so the first location the tab reads is this point.
        placeDevice(35.730123, 51.417456)
        openMain()
        val tab = receptors()
        val map = tab.requireView().findViewById<MapView>(R.id.mapView)
        // Four markers: the device's own and three merchants from the server.
        idleUntil("the markers") { markers(map).size == 4 }
        // The camera sits on the device point rounded to four decimals: 35.730123 becomes 35.7301
        // and 51.417456 becomes 51.4175, and the 1e-9 tolerance demands that exact rounding.
        assertEquals(35.7301, tab.map!!.cameraPosition.target.latitude, 1e-9)
        assertEquals(51.4175, tab.map!!.cameraPosition.target.longitude, 1e-9)
        assertEquals(setOf(OWN_MARKER, "فروشگاه نور", "کافه آفتاب", "نانوایی برکت"), markers(map).keys)

        // A click on the device's marker shows a toast carrying its title.
        markers(map).getValue(OWN_MARKER).performClick()
        assertEquals(OWN_MARKER, ShadowToast.getTextOfLatestToast())

        // A long click on a merchant starts a geo URI that uses the merchant's coordinates, not
        // the device's.
        markers(map).getValue("کافه آفتاب").performLongClick()
        assertEquals("geo:0,0?q=35.733,51.415", shadowOf(main).nextStartedActivity.data.toString())

        markers(map).getValue("فروشگاه نور").performClick()
        idleUntil("the merchant's details") { detailsOf(tab)?.isAdded == true }
        // Runs the remaining main-looper work, so the dialog's views are filled before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val details = detailsOf(tab)!!.rootView
        assertEquals(
            listOf("فروشگاه نور", "علی رضایی", "T000501", "لوازم خانگی", "02122000001", "تهران، خیابان ولیعصر، پلاک 11"),
            listOf(R.id.txt_store_name, R.id.txt_branch_name, R.id.txt_total_price, R.id.txt_shipping_cost, R.id.txt_phone, R.id.txt_address)
                .map { details.findViewById<TextView>(it).text.toString() }
        )
        // This row of the details opens a geo URI too; only its scheme is checked.
        details.findViewById<View>(R.id.constraintLayout4).performClick()
        assertEquals("geo", shadowOf(main).nextStartedActivity.data.scheme)
    }

    @Test
    fun withoutAFixTheTabShowsTheDefaultPointAndTriesAgain() {
        openMain()
        val tab = receptors()
        // No location was given before opening, so the camera holds the default latitude, compared
        // exactly.
        idleUntil("the default point") { tab.map?.cameraPosition?.target?.latitude == 35.73103 }
        placeDevice(35.7402, 51.4003)
        // Moves the looper clock one second, so a retry waiting on the main thread can run and
        // pick up the new location.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        idleUntil("the device location") { tab.map!!.cameraPosition.target.latitude == 35.7402 }
        // The current-location button reads the location again.
        placeDevice(35.7355, 51.4111)
        // The button reads the location again, so the camera moves to the newer point.
        tab.requireView().findViewById<View>(R.id.showCurrentLocationButton).performClick()
        idleUntil("the new location") { tab.map!!.cameraPosition.target.latitude == 35.7355 }
    }

    @Test
    fun closingTheTabWithoutAFixStopsItsRetries() {
        // The controller is kept so the activity can be taken down while the tab is still waiting.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = controller.get()
        val tab = receptors()
        idleUntil("the default point") { tab.map?.cameraPosition?.target?.latitude == 35.73103 }
        // Takes the activity through pause, stop and destroy; any retry still pending after this
        // would move the camera.
        controller.pause().stop().destroy()
        placeDevice(35.7402, 51.4003)
        // Three seconds of looper time after the new location; the camera staying on the default
        // latitude shows no retry ran.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(35.73103, tab.map!!.cameraPosition.target.latitude, 1e-9)
    }

    /**
     * Null while the activity's manager holds no map dialog under this tag.
     */
    private fun nearbyMap() = main.supportFragmentManager.findFragmentByTag("MapDialogFragment") as MapDialogFragment?

    @Test
    fun nearbyMapShowsTheMerchantsTheServerFindsAndTheirDetails() {
        placeDevice(35.7296, 51.4219)
        openMain()
        // With GPS on and both permissions granted, checkGpsStatus opens the map dialog.
        main.checkGpsStatus()
        idleUntil("the nearby map") { nearbyMap()?.view != null }
        val map = nearbyMap()!!.requireView().findViewById<MapView>(R.id.mapView)
        // Five markers here: the device's own plus those the server finds near 35.7296, 51.4219.
        idleUntil("the nearby markers") { markers(map).size == 5 }
        assertTrue(markers(map).keys.contains("داروخانه سلامت"))
        markers(map).getValue("داروخانه سلامت").performClick()
        idleUntil("the merchant's details") { detailsOf(nearbyMap()!!)?.isAdded == true }
        // A reply that comes after the map closed shows nothing.
        val dialog = nearbyMap()!!
        markers(map).getValue("داروخانه سلامت").performClick()
        dialog.dismiss()
        // Runs the dismissal now, so the dialog is gone before settle lets the pending reply
        // arrive.
        main.supportFragmentManager.executePendingTransactions()
        settle()
        // The late reply added nothing back; the dismissed dialog stays out of the manager.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun nearbyMapWithoutAFixAsksForLocationWhenOffAndStopsTryingWhenClosed() {
        openMain()
        main.checkGpsStatus()
        // Waits for the default latitude, which the dialog shows while no location arrives.
        idleUntil("the nearby map") { nearbyMap()?.map?.cameraPosition?.target?.latitude == 35.73103 }
        var dialog = nearbyMap()!!
        // GPS is turned off while the dialog waits; within two seconds of looper time the dialog
        // shows an error alert in its own child manager.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(dialog.childFragmentManager.findFragmentByTag("AlertErrorDialogFragment") is AlertErrorDialogFragment)
        dialog.dismiss()

        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Opens a fresh dialog with GPS on, then closes it before any location arrives.
        main.checkGpsStatus()
        idleUntil("the nearby map") { nearbyMap()?.map?.cameraPosition?.target?.latitude == 35.73103 }
        dialog = nearbyMap()!!
        dialog.dismiss()
        placeDevice(35.7296, 51.4219)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // After three seconds the closed dialog's camera is still on the default point, so its
        // retries stopped with it.
        assertEquals(35.73103, dialog.map!!.cameraPosition.target.latitude, 1e-9)
    }

    @Test
    fun gpsOffAsksForTheSettingsAndOpensTheMapOnTheirResult() {
        placeDevice(35.7296, 51.4219)
        // GPS is off before the activity opens, so checkGpsStatus shows the alert in the
        // activity's own manager.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        openMain()
        main.checkGpsStatus()
        shadowOf(Looper.getMainLooper()).idle()
        val alert = main.supportFragmentManager.findFragmentByTag("AlertErrorDialogFragment") as AlertErrorDialogFragment
        assertEquals("برای استفاده از امکانات نقشه لطفا لوکیشن گوشی خود را روشن بفرمایید",
            alert.rootView.findViewById<TextView>(R.id.txt_error).text)
        alert.dismiss()
        // Dismissing the alert leads to the location settings being started for a result.
        idleUntil("the settings request") { shadowOf(main).peekNextStartedActivityForResult() != null }
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(100, request.requestCode)
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, request.intent.action)

        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // receiveResult hands the result back for the same intent; with GPS now on, the map dialog
        // opens.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        idleUntil("the nearby map") { nearbyMap()?.view != null }
    }

    @Test
    fun deniedLocationClosesTheNearbyMap() {
        // With both permissions denied, the map dialog requests them when it opens.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        openMain()
        main.checkGpsStatus()
        idleUntil("the nearby map") { nearbyMap()?.view != null }
        // The activity's last permission request supplies the request code and the permission
        // names.
        val request = shadowOf(main).lastRequestedPermission
        // -1 is PackageManager.PERMISSION_DENIED, given once for each of the two permissions.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1, -1))
        // The denial removes the map dialog from the manager.
        idleUntil("the map closes") { nearbyMap() == null }
    }

    /**
     * OWN_MARKER is compared both with marker content descriptions and with the text of the toast.
     */
    companion object {
        // The code's own (escaped) title of the device's marker.
        const val OWN_MARKER = "\u0634\u0645\u0627 \u0627\u064a\u0646\u062c\u0627 \u0647\u0633\u062a\u064a\u062f"
    }
}
