/*
 * Robolectric tests of where SplashActivity leads once its 3 s wait ends, run against the
 * SellerServer that ServerTest starts and stops around each test. The cases are login without a
 * stored token, main with a token and the launch extras, the internet error sheet when the server
 * is down or no network is active, and the sheet on LoginActivity when a registered network
 * callback reports a loss. Each test first sets the "token" preferences and the connection state,
 * then calls launch. launch advances the virtual main looper past the wait. Server replies arrive
 * on other threads, so waits for them go through idleUntil, which runs in real time.
 */
package ir.miridex.seller

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import ir.miridex.seller.ui.activities.LoginActivity
import ir.miridex.seller.ui.activities.MainActivity
import ir.miridex.seller.ui.activities.SplashActivity
import ir.miridex.seller.ui.fragmentDialog.InternetErrorBottomSheetDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.SellerServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashTest : ServerTest() {
    /**
     * A getter, so each use reads the application of the current test rather than keeping one
     * across tests.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The given intent becomes the activity's starting intent, so its extras are what the splash
     * reads. An empty Intent stands for a plain launch.
     */
    private fun launch(extras: Intent = Intent()): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, extras).setup().get()
        assertEquals("1.0", splash.findViewById<TextView>(R.id.txt_version).text)
        // Nothing happens before the 3 s wait is over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_900))
        // peek leaves the entry in place. A start here would mean the splash moved before its
        // wait.
        assertNull(shadowOf(splash).peekNextStartedActivity())
        // The two idles add up to 3.1 s, just past the wait. Nothing is asserted about what
        // starts; callers read nextStartedActivity themselves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        return splash
    }

    /**
     * The tag must match the one the activity shows the sheet under. The nullable cast yields null
     * until the sheet has been added.
     */
    private fun errorSheet(splash: SplashActivity) = splash.supportFragmentManager
        .findFragmentByTag("InternetErrorBottomSheetDialogFragment") as InternetErrorBottomSheetDialogFragment?

    @Test
    fun onlineWithoutTokenGoesToLogin() {
        // commit rather than apply, so the cleared preferences are on disk before the splash reads
        // them.
        app.getSharedPreferences("token", Context.MODE_PRIVATE).edit().clear().commit()
        val splash = launch()
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun leavingBeforeTheWaitHoldsTheCheckUntilTheSplashIsBack() {
        app.getSharedPreferences("token", Context.MODE_PRIVATE).edit().clear().commit()
        // The activity is paused and stopped before any time passes. The 5 s that follow, well
        // past the wait, must start nothing. After restart and resume, a plain idle is enough to
        // reach login, so the check runs once the splash is visible again.
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup().pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertNull(shadowOf(controller.get()).peekNextStartedActivity())
        controller.restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun onlineWithTokenGoesToMainWithTheLaunchExtras() {
        // The test never signs in. Having some stored value is what sends the splash to
        // MainActivity here.
        app.getSharedPreferences("token", Context.MODE_PRIVATE).edit().putString("token", "Bearer abc").commit()
        val splash = launch(Intent().putExtra("id", "42").putExtra("type", "news"))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // Both extras of the launch intent must reach MainActivity unchanged, in this order of
        // reading.
        assertEquals(listOf("42", "news"), listOf(next.getStringExtra("id"), next.getStringExtra("type")))
    }

    @Test
    fun serverDownShowsTheErrorSheetAndTryAgainMovesOn() {
        app.getSharedPreferences("token", Context.MODE_PRIVATE).edit().clear().commit()
        // Stopped before launch, so the splash's first check already finds no server.
        server.stop()
        val splash = launch()
        idleUntil("the internet error sheet") { errorSheet(splash)?.dialog?.isShowing == true }
        val tryAgain = splash.findViewById<TextView>(R.id.btn_try_again)
        assertEquals(View.VISIBLE, tryAgain.visibility)
        assertNull(shadowOf(splash).peekNextStartedActivity())

        // The field is reassigned, so ServerTest's @After stops this new instance. The URLs are
        // the same ones the app is built with.
        server = SellerServer.start(app.getString(R.string.base_url), app.getString(R.string.ai_base_url))
        tryAgain.performClick()
        // Both asserts run right after the click, with no idling: the button is hidden and
        // LoginActivity is already started by then.
        assertEquals(View.INVISIBLE, tryAgain.visibility)
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun noConnectionShowsTheSheetWhoseWifiButtonOpensTheSettings() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the device look offline, with the server still running.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val splash = launch()
        idleUntil("the internet error sheet") { errorSheet(splash)?.dialog?.isShowing == true }
        errorSheet(splash)!!.rootView.findViewById<View>(R.id.btn_wifi).performClick()
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(splash).nextStartedActivity.action)
        // A device without the data usage screen gets the wireless settings for mobile data.
        val sheet = InternetErrorBottomSheetDialogFragment()
        sheet.show(splash.supportFragmentManager, "mobile")
        shadowOf(Looper.getMainLooper()).idle()
        // With activity checks on, starting an intent that no activity resolves fails instead of
        // being recorded.
        shadowOf(app).checkActivities(true)
        // Only the wireless settings intent is made resolvable. The mobile button must therefore
        // fall back to it for the start to succeed.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Settings.ACTION_WIRELESS_SETTINGS), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "settings"; name = "Wireless" }
        })
        sheet.rootView.findViewById<View>(R.id.btn_mobile).performClick()
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(splash).nextStartedActivity.action)
    }

    @Test
    fun losingTheConnectionOnAScreenShowsTheErrorSheet() {
        // Setting up LoginActivity registers exactly one network callback, which the size check
        // below relies on.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The network is cleared before onLost, so whatever the callback checks afterwards also
        // finds no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val callbacks = shadowOf(connectivity).networkCallbacks
        assertEquals(1, callbacks.size)
        // The callback is called directly, standing in for the system reporting a lost network.
        callbacks.single().onLost(org.robolectric.shadows.ShadowNetwork.newInstance(1))
        idleUntil("the internet error sheet") {
            // Only the fragment's presence is waited for here, not that its dialog is showing.
            login.supportFragmentManager.findFragmentByTag("InternetErrorBottomSheetDialogFragment") != null
        }
    }
}
