/*
 * Robolectric tests for three separate pieces: every data-binding class inflates its layout, Roozh
 * converts dates in both directions across a leap day, and PermissionHandler reports both denial
 * and grant.
 */
package ir.miridex.seller

import android.Manifest
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import ir.miridex.seller.tools.PermissionHandler
import ir.miridex.seller.tools.Roozh
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BuildTest {

    @Test
    fun everyBindingBindsItsOwnLayout() {
        // The AppTheme wrapper lets layouts that use theme attributes inflate.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // The binding class names come from the file names in a source directory that is resolved
        // against the working directory. The count of 23 must change whenever a binding is added
        // or removed.
        val names = File("src/main/java/ir/miridex/seller/databinding").list()!!.map { it.removeSuffix(".java") }
        assertEquals(23, names.size)
        for (name in names) {
            // Calls each binding's static inflate(LayoutInflater) through reflection, passing a
            // null receiver. The catch unwraps the InvocationTargetException, so a failure names
            // the binding and shows its real cause.
            val binding = try {
                Class.forName("ir.miridex.seller.databinding.$name")
                    .getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            } catch (e: java.lang.reflect.InvocationTargetException) {
                throw AssertionError(name, e.cause)
            }
            assertNotNull(name, binding.javaClass.getMethod("getRoot").invoke(binding) as View)
        }
    }

    @Test
    fun roozhConvertsBothWays() {
        val roozh = Roozh()
        roozh.GregorianToPersian(2026, 3, 21)
        assertEquals(listOf(1405, 1, 1), listOf(roozh.year, roozh.month, roozh.day))
        // 1403 is a leap year: its 30 Esfand is 2025-03-20.
        roozh.PersianToGregorian(1403, 12, 30)
        assertEquals(listOf(2025, 3, 20), listOf(roozh.year, roozh.month, roozh.day))
        // 2024-02-29 is a Gregorian leap day; converting it there and back checks both leap-year
        // paths.
        roozh.GregorianToPersian(2024, 2, 29)
        assertEquals(listOf(1402, 12, 10), listOf(roozh.year, roozh.month, roozh.day))
        roozh.PersianToGregorian(1402, 12, 10)
        assertEquals(listOf(2024, 2, 29), listOf(roozh.year, roozh.month, roozh.day))
    }

    @Test
    fun permissionHandlerReportsGrantedAndDenied() {
        // A plain Activity does not forward onRequestPermissionsResult, so the test sends the
        // PERMISSION_RECEIVER broadcast itself.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val answers = mutableListOf<String>()
        val listener = object : PermissionHandler.OnPermissionResponse {
            override fun onPermissionGranted() { answers.add("granted") }
            override fun onPermissionDenied() { answers.add("denied") }
        }
        val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        // Not granted: it asks, and the answer comes through the PERMISSION_RECEIVER broadcast.
        PermissionHandler().checkPermission(activity, location, listener)
        val request = shadowOf(activity).lastRequestedPermission
        assertNotNull(request)
        // The extras carry what the receiver reads: the asked permissions and their results, where
        // -1 is PERMISSION_DENIED.
        activity.sendBroadcast(android.content.Intent("PERMISSION_RECEIVER").setPackage(activity.packageName)
            .putExtra("requestCode", request.requestCode).putExtra("permissions", location).putExtra("grantResults", intArrayOf(-1)))
        // The broadcast is delivered only when the main looper runs, so idling it lets onReceive
        // run before the assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf("denied"), answers)

        // With the permission granted, checkPermission answers synchronously without a request, so
        // no idling is needed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        PermissionHandler().checkPermission(activity, location, listener)
        assertEquals(listOf("denied", "granted"), answers)
    }
}
