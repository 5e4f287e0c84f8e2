/*
 * Base activity for the seller screens. In onCreate it stores this instance and the application
 * context in static Util fields, makes the window full screen, starts analytics and inflates the
 * subclass layout when getLayout is nonzero. The other methods are helpers that subclasses call on
 * demand: switching locale with an optional restart, leaving to the home screen, checking Play
 * Services, reading the status bar height, building a device id and storing strings in default
 * shared preferences. Storage wraps a separate preferences file that holds one boolean flag and is
 * created through the companion's getStorage.
 */
package ir.miridex.seller.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.preference.PreferenceManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import ir.miridex.seller.definitions.Util
import ir.miridex.seller.tools.SharedPreferencesUtil
import ir.miridex.seller.ui.AndroidApplication
import java.util.Locale

abstract class BaseActivity(protected open val exit_MESSAGE_LENGTH: Int = 1_000) : AppCompatActivity() {
    protected var view: View? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null


    /**
     * Layout resource that onCreate inflates; returning 0 skips setContentView so the subclass can
     * build its own view.
     */
    abstract fun getLayout(): Int


    /**
     * Cached by getAndroidApplication on its first call.
     */
    private var mAndroidApplication: AndroidApplication? = null


    protected var doubleBackToExitPressedOnce = false
    private var toolbar: Toolbar? = null



    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns on automatic messaging token generation each time any subclass is created.
        Firebase.messaging.isAutoInitEnabled = true
        // Util holds static references shared across the app, and each created activity overwrites
        // them, so they point at the most recently created one and the error buffer starts empty
        // again.
        Util.mBaseActivity = this

        Util.myContext = applicationContext
        Util.mErrorTest = StringBuilder()

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // An analytics failure is only logged, so it cannot stop the activity from setting its
        // layout.
        try { firebaseAnalytics = FirebaseAnalytics.getInstance(this) } catch (e: Exception) {
            e.printStackTrace() }

        if (getLayout() != 0)
            setContentView(getLayout())
        if (null != toolbar)
            setSupportActionBar(toolbar)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forward the result to any listening receivers
        val intent = Intent("PERMISSION_RECEIVER")
        intent.putExtra("requestCode", requestCode)
        intent.putExtra("permissions", permissions)
        intent.putExtra("grantResults", grantResults)
        sendBroadcast(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like the back key; the item still goes to super, whose
        // result is returned.
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    fun setLocale(language: String, refresh: Boolean) {
        // The tag is lowercased first, so "EN" becomes the locale "en"; both the process default
        // and this activity's resources are updated.
        val locale = Locale(language.lowercase(Locale.getDefault()))
        Locale.setDefault(locale)
        val configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
        // Views already inflated keep the old strings, so refresh starts this same activity class
        // again and finishes the current instance.
        if (refresh) {
            startActivity(Intent(this, javaClass))
            finish()
        }
    }

    fun setToolbarBack() {
        val ab = supportActionBar
        if (null != ab) {
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setDisplayShowHomeEnabled(true)
        }
        if (null != toolbar) {
            toolbar!!.setNavigationOnClickListener { onBackPressed() }
        }
    }

    @SuppressLint("WrongConstant")
    fun exit() {
        // Sends the user to the launcher home screen; only this activity is finished, and the rest
        // of the task and the process stay.
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        super.finish()
    }

    fun isGooglePlayServicesAvailable(): Boolean {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(this)
        // Any other status, such as an update being required or the service missing, counts as
        // unavailable.
        return result == ConnectionResult.SUCCESS
    }


    fun getAndroidApplication(): AndroidApplication?
    {
        // Lazy cast of the application object; it throws ClassCastException if the application is
        // not an AndroidApplication.
        if (mAndroidApplication == null) {
            mAndroidApplication = getApplication() as AndroidApplication
        }
        return mAndroidApplication
    }


    @SuppressLint("HardwareIds")
    fun getDeviceId_2(): String {
        // The secure ANDROID_ID with a fixed suffix appended, so the same device gives the same
        // string on each call.
        val deviceId = Settings.Secure.getString(
            contentResolver,
            Settings.Secure.ANDROID_ID
        ) + "MiniKala"
        return deviceId
    }





    fun getStatusBarHeight(): Int {
        // Looks up the platform's own dimen by name; getIdentifier returns 0 when it is absent,
        // and then 0 px is returned.
        val resourceId =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    fun setShared(key: String?, value: String?) {
        val sharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(this)
        // apply writes to disk in the background, but getShared can read the new value at once
        // from memory.
        val editor = sharedPreferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun getShared(key: String?, defValue: String?): String? {
        val sharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(this)
        // Returns defValue when the key has never been stored.
        return sharedPreferences.getString(key, defValue)
    }




    /**
     * Keeps one boolean under the same name as its preferences file; load gives false until
     * something is saved.
     */
    class Storage(var mContext: Context)
    {
        private var sharedPreferencesUtil: SharedPreferencesUtil? = SharedPreferencesUtil(
            mContext, "wellCome"
        )

        fun save(value: Boolean) {
            sharedPreferencesUtil!!.putBooleanValue("wellCome", value)
            // commit writes synchronously, unlike the apply that setShared uses.
            sharedPreferencesUtil!!.editor.commit()
        }

        fun load(): Boolean {
            return if (sharedPreferencesUtil != null) {
                sharedPreferencesUtil!!.getBooleanValue("wellCome", false)
            } else false
        }

        fun remove() {
            sharedPreferencesUtil!!.clear()
        }
    }

    companion object {
        /**
         * Runs once when the class loads, before any activity instance exists, so vector drawables
         * referenced from resources are enabled for every subclass.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        /**
         * Each call builds a new Storage over the same file name, so the instances read the same
         * stored flag.
         */
        fun getStorage(context: Context): Storage {
            return Storage(context)
        }
    }
}
