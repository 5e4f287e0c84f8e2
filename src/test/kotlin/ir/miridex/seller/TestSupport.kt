package ir.miridex.seller

import android.content.Context
import android.content.Intent
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import androidx.core.content.FileProvider
import ir.miridex.seller.definitions.Util
import ir.miridex.seller.models.user.LoginOtpModel
import ir.miridex.seller.models.user.UserRegistrationModel
import ir.miridex.seller.remote.RetroClass
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.SellerServer

/** The seed's first user, whom the server knows. */
const val KNOWN_MOBILE = "09121234567"

/** Runs the main looper until the condition holds, failing after the time limit. */
fun idleUntil(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
    // The time limit counts wall-clock time. idle() runs only tasks due now and does not move the
    // virtual clock.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // Checked after the condition, so a condition met right at the deadline still passes.
        if (System.currentTimeMillis() > end) fail("timed out waiting for: $what")
        // Gives network threads time to post their replies to the main looper.
        Thread.sleep(10)
    }
}

/** Lets the server's replies arrive and the screen's frames run for about a second. */
fun settle() = repeat(50) {
    // 50 passes of 20 ms give about 1,000 ms of real time and 1,000 ms of virtual time.
    Thread.sleep(20)
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
}

/** Checks a started share chooser: one PNG image that other apps can read through the app's provider. */
fun assertSharesOnePng(chooser: Intent) {
    assertEquals(Intent.ACTION_CHOOSER, chooser.action)
    val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    assertEquals(Intent.ACTION_SEND, share.action)
    val image = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
    assertEquals("content", image.scheme)
    // Reading through the content resolver proves the provider can serve the file, not only that a
    // URI was made.
    val bytes = RuntimeEnvironment.getApplication().contentResolver.openInputStream(image)!!.use { it.readBytes() }
    // Bytes 1 to 3 of any PNG file are the ASCII letters PNG.
    assertEquals("PNG", String(bytes, 1, 3))
}

/** Starts the server replacement on the ports of the app's settings, and clears the app's state. */
abstract class ServerTest {
    lateinit var server: SellerServer

    @Before
    fun startServer() {
        val app = RuntimeEnvironment.getApplication()
        // A signed app, as on a phone: its SMS hash comes from this certificate.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures =
            arrayOf(Signature("3082010a0282010100b1c2d3e4f5061728394a5b6c7d8e9f"))
        // FileProvider keeps each authority's folders for the process; Robolectric makes new ones for every test.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Both URLs come from the app's resources, so the server answers where the app's client
        // sends its requests.
        server = SellerServer.start(app.getString(R.string.base_url), app.getString(R.string.ai_base_url))
        // Util holds static state that outlives a single test. It is cleared so a token or
        // merchant list does not carry over.
        Util.token = null
        Util.mMerchantList = null
        Util.nationalId = null
        Util.conversationId = null
    }

    /** Logs the seed's first user in through the server, and stores the token as the app does. */
    fun signIn(mobile: String = "09121234567"): String {
        val api = RetroClass.apiService
        api.checkUserRegistration(UserRegistrationModel().apply { mobileNumber = mobile }).execute()
        // The registration check makes the server send a code. The second line of its last outbox
        // message is that code.
        val code = server.outbox().last().split("\n")[1].toInt()
        val token = "Bearer " + api.loginByOtp(LoginOtpModel(mobile, "", code, "")).execute().body()!!.data
        // Kept in the preferences and in Util.token, always with the "Bearer " prefix.
        RuntimeEnvironment.getApplication().getSharedPreferences("token", Context.MODE_PRIVATE)
            .edit().putString("token", token).commit()
        Util.token = token
        return token
    }

    @After
    fun stopServer() {
        // Stops whichever server is current, including one a test started in place of the first.
        server.stop()
    }
}
