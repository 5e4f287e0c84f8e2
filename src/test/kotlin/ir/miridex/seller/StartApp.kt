package ir.miridex.seller

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The README's start command, left out of the test run: boots the app the way a launcher does,
 * against the server replacement, and prints each screen it reaches until the next activity
 * settles.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp : ServerTest() {
    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * The class is looked up by name from the intent. A class that is not a FragmentActivity fails
     * only when it is built.
     */
    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent) =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent).setup().get()

    /** Lets the main looper and the server answer for a while, in real time. */
    private fun settle() {
        // Each pass sleeps 20 ms, so at most 75 passes fit in 1,500 ms. That moves the virtual
        // clock up to 7,500 ms.
        val end = System.currentTimeMillis() + 1_500
        while (System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails unless exactly one launcher activity is declared.
        val info = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        val splash = launch(launcher.setClassName(info.packageName, info.name))
        println(describe(splash))
        // Waits up to 10 virtual seconds. If no activity starts and no dialog shows, the run ends
        // without printing another screen.
        for (second in 1..10) {
            looper.idleFor(Duration.ofSeconds(1))
            // Reading nextStartedActivity removes it from the shadow's queue.
            val next = shadowOf(splash).nextStartedActivity
            if (next != null) {
                val activity = launch(next)
                settle()
                println(describe(activity))
                return
            }
            if (shownDialogs(splash).isNotEmpty()) {
                println(describe(splash))
                return
            }
        }
    }
}
