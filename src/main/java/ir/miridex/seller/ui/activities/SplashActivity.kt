/*
 * Shows the splash screen, loads the saved login token and update flag into Util, shows the app
 * version and, three seconds after creation, checks the network before moving on. checkInternet is
 * the hub: it runs from the delayed runnable and from the retry button, and either shows the
 * internet-error sheet with retry visible or calls startApp. startApp ends the splash and opens
 * the login screen or the main screen depending on the token. The pending check is paused in
 * onStop and resumed in onRestart. A separate handler drives the action-bar hide and show steps,
 * starting with a hide 100 ms after creation.
 */
package ir.miridex.seller.ui.activities

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.pm.PackageInfoCompat
import androidx.core.os.HandlerCompat

import com.google.firebase.messaging.FirebaseMessaging

import ir.miridex.seller.R
import ir.miridex.seller.base.BaseActivity
import ir.miridex.seller.definitions.Util
import ir.miridex.seller.tools.NetworkUtil
import ir.miridex.seller.tools.SharedPreferencesUtil
import ir.miridex.seller.ui.fragmentDialog.AlertErrorDialogFragment
import ir.miridex.seller.ui.fragmentDialog.InternetErrorBottomSheetDialogFragment

import timber.log.Timber

class SplashActivity : BaseActivity(), AlertErrorDialogFragment.OnFragmentInteractionListener {

    private var isFullscreen: Boolean = false
    /**
     * Opened in onCreate on the "token" preferences file and used with !! afterwards, so it must
     * not be read before onCreate runs.
     */
    private var sharedPreferencesUtil: SharedPreferencesUtil? = null
    private lateinit var splashView: ImageView

    private lateinit var txtVersion: TextView
    private val hideHandler = Handler(Looper.getMainLooper())
    private val checkHandler = Handler(Looper.getMainLooper())
    /**
     * Kept as one instance so onStop can look up and remove exactly this callback from
     * checkHandler.
     */
    private val checkRunnable = Runnable { checkInternet() }
    /**
     * True only when onStop removed a check that had not run yet; onRestart reads it to post the
     * check again.
     */
    private var checkStopped = false
    private var id: String? = ""
    /**
     * Both start as "" but become null when the launch extras exist without these keys, since
     * getString returns null for a missing key.
     */
    private var type: String? = ""

    @SuppressLint("InlinedApi")
    private val hidePart2Runnable = Runnable {
    }

    private val showPart2Runnable = Runnable {
        // Delayed display of UI elements
        supportActionBar?.show()
    }


    /**
     * Posted only through delayedHide, which removes any earlier copy first, so at most one hide
     * waits at a time.
     */
    private val hideRunnable = Runnable { hide() }

    /**
     * Touch listener for in-layout UI controls that delays any scheduled
     * hide() while the user touches the control.
     */
    private val delayHideTouchListener = View.OnTouchListener { view, motionEvent ->
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                // A touch-down pushes the pending hide back to 3000 ms from now, so the bar stays
                // up while the user keeps touching.
                if (AUTO_HIDE) {
                    delayedHide(AUTO_HIDE_DELAY_MILLIS)
                }
            }
            // Calling performClick on release keeps click handling and accessibility working; the
            // listener then returns false, so the view still gets the event.
            MotionEvent.ACTION_UP -> view.performClick()
            else -> {
            }
        }
        false
    }
    private lateinit var btnTryAgain: TextView

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        sharedPreferencesUtil = SharedPreferencesUtil(applicationContext, "token")

        // An empty string is the stored default and means no login; startApp uses that to choose
        // the login screen.
        Util.token = sharedPreferencesUtil!!.getStringValue("token", "")
        Util.update = sharedPreferencesUtil!!.getBooleanValue("update", false)

        // Turns a null value into false, so later reads of Util.update see a plain false.
        if (Util.update == null || Util.update == false)
            Util.update = false

        val packageManager = applicationContext.packageManager
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = packageManager.getPackageInfo(this.packageName, 0)
            Util.versionName = packageInfo!!.versionName
            Util.versionCode = PackageInfoCompat.getLongVersionCode(packageInfo)
            // The retry button runs the same check as the timer, so a failed check can be repeated
            // at any time.
            btnTryAgain = findViewById(R.id.btn_try_again)

            btnTryAgain.setOnClickListener {
                checkInternet()
            }

            txtVersion = findViewById(R.id.txt_version)
            txtVersion.text = Util.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }


        // Extras come from whatever started the splash; id and type are only passed on to the main
        // screen in startApp.
        val sp = intent.extras
        if (sp != null) {
            id = sp.getString("id")
            type = sp.getString("type")
        }

        splashView = findViewById(R.id.splash_view)
        val secondsDelayed = 3
        // Fires after 3 * 1000 = 3000 ms. This handler is separate from hideHandler, so hide
        // scheduling never cancels it; leaving the splash does (onStop), until it is back.
        checkHandler.postDelayed(checkRunnable, (secondsDelayed * 1000).toLong())

        isFullscreen = true
    }

    private fun getFCMToken() {
        FirebaseMessaging.getInstance().subscribeToTopic("General")
            .addOnCompleteListener {}

        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Timber.tag("TAG").w(task.exception, "Fetching FCM registration token failed")
                    return@addOnCompleteListener
                }

                // Get new FCM registration token
                Util.fcmToken = task.result

                sharedPreferencesUtil!!.putStringValue("fcm", task.result)
            }
    }

    private fun startApp() {
        if (Util.token == "") {
            // finish does not stop this method, so the next screen still starts; the splash leaves
            // the back stack.
            finish()
            startActivity(Intent(applicationContext, LoginActivity::class.java))
        } else {

            finish()
            val intent = Intent(applicationContext, MainActivity::class.java)

            // Forwards the launch id and type unchanged, including null or "" when they were
            // absent.
            intent.putExtra("id", id)
            intent.putExtra("type", type)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)


        }

    }

    private fun checkInternet() {
        // Two checks in order: first whether a network is connected, then whether
        // NetworkUtil.isOnline reports real access; either failure shows the error sheet and the
        // retry button.
        val internetAlert = NetworkUtil.isNetworkConnected(this)

        if (!internetAlert) {
            // Status 1 means no connection and 2 means connected but not online; showError shows
            // the same sheet for both.
            showError(this, 1, "")
            btnTryAgain.visibility = View.VISIBLE
        } else {
            if (!NetworkUtil.isOnline()) {
                showError(this, 2, "")
                btnTryAgain.visibility = View.VISIBLE
            } else {
                btnTryAgain.visibility = View.INVISIBLE
                startApp()
            }
        }
    }

    private fun showError(baseActivity: BaseActivity, status: Int, error: String) {
        // Any status above zero shows the sheet; zero shows nothing.
        if (status > 0) {
            val fragment = InternetErrorBottomSheetDialogFragment()
            fragment.show(this.supportFragmentManager, "InternetErrorBottomSheetDialogFragment")
        }
    }

    override fun onStop() {
        super.onStop()
        // Records whether the check is still pending before removing it. Leaving at 1 s and coming
        // back reposts it without delay, so it runs at once rather than after the remaining 2 s.
        checkStopped = HandlerCompat.hasCallbacks(checkHandler, checkRunnable)
        checkHandler.removeCallbacks(checkRunnable)
    }

    override fun onRestart() {
        super.onRestart()
        // If the check already ran before onStop, nothing is posted again.
        if (checkStopped) checkHandler.post(checkRunnable)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Trigger the initial hide() shortly after the activity has been
        // created.
        delayedHide(100)
    }

    private fun toggle() {
        if (isFullscreen) {
            hide()
        } else {
            show()
        }
    }

    private fun hide() {
        // Hide UI first
        supportActionBar?.hide()
        // hide sets isFullscreen to false and show sets it true; toggle picks between them from
        // this flag.
        isFullscreen = false

        // Schedule the second hide step after a delay
        hideHandler.removeCallbacks(showPart2Runnable)
        hideHandler.postDelayed(hidePart2Runnable, UI_ANIMATION_DELAY.toLong())
    }

    private fun show() {
        isFullscreen = true

        // Schedule a runnable to display UI elements after a delay
        hideHandler.removeCallbacks(hidePart2Runnable)
        hideHandler.postDelayed(showPart2Runnable, UI_ANIMATION_DELAY.toLong())
    }

    /**
     * Schedules a call to hide() in delay milliseconds, canceling any
     * previously scheduled calls.
     */
    private fun delayedHide(delayMillis: Int) {
        // Removing first means the last call wins: delayedHide(100) followed by delayedHide(3000)
        // runs hide once, at 3000 ms.
        hideHandler.removeCallbacks(hideRunnable)
        hideHandler.postDelayed(hideRunnable, delayMillis.toLong())
    }

    companion object {
        /**
         * Whether or not the UI should be auto-hidden after
         * [AUTO_HIDE_DELAY_MILLIS] milliseconds.
         */
        private const val AUTO_HIDE = true

        /**
         * If [AUTO_HIDE] is set, the number of milliseconds to wait after
         * user interaction before hiding the UI.
         */
        private const val AUTO_HIDE_DELAY_MILLIS = 3000

        /**
         * Delay in milliseconds before the second show/hide step runs.
         */
        private const val UI_ANIMATION_DELAY = 300
    }

    /**
     * Opens the app's store page through the market scheme; if no app handles that, the catch
     * opens the same page over https.
     */
    override fun onFragmentInteraction() {
        val appPackageName = packageName // getPackageName() from Context or Activity object
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(String.format("market://details?id=%s", appPackageName))
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        String.format(
                            "https://play.google.com/store/apps/details?id=%s",
                            appPackageName
                        )
                    )
                )
            )
        }
    }

    override fun getLayout(): Int {
        // The base activity uses this layout, so every findViewById in onCreate looks up a view in
        // it.
        return R.layout.activity_splash
    }


}
