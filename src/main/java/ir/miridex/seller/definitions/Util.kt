/*
 * Holds process-wide mutable session state in one object: the auth token, profile, activity
 * references, balances and feature flags. Other code reads and writes these fields directly.
 * `refreshToken()` depends on `sharedPreferencesUtil` and `mBaseActivity` already being set when
 * the response arrives, because it force-unwraps both. A clipboard helper is also included.
 */
package ir.miridex.seller.definitions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import ir.miridex.seller.base.BaseActivity
import ir.miridex.seller.models.balance.Datum
import ir.miridex.seller.models.user.LoginByOtpModel
import ir.miridex.seller.models.user.ProfileData
import ir.miridex.seller.remote.RetroClass
import ir.miridex.seller.tools.SharedPreferencesUtil
import ir.miridex.seller.ui.activities.LoginActivity
import ir.miridex.seller.ui.activities.MainActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

object Util {

    var xApi: String? = null
    var versionName: String? = null
    var nationalId: String? = null
    var mProfileData: ProfileData? = null

    var mBaseActivity: BaseActivity? = null
    var mMainActivity: MainActivity? = null
    fun copyToClipboard(context: Context, text: CharSequence) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("", text)
        clipboard.setPrimaryClip(clip)
    }

    var myContext: Context? = null
    var token: String? = null

    /**
     * The `token` property already generates a JVM getter named `getToken`, so this function needs
     * a different JVM name to avoid a signature clash.
     */
    @JvmName("tokenValue")
    fun getToken(): String? = token

    fun refreshToken() {
        // Sends the current token to the login endpoint asynchronously, and the callback then
        // updates or abandons the session.
        RetroClass.getApiService().login(token).enqueue(object : Callback<LoginByOtpModel?> {
            override fun onResponse(call: Call<LoginByOtpModel?>, response: Response<LoginByOtpModel?>) {
                if (response.isSuccessful) {
                    // The new token is stored with a "Bearer " prefix, both in preferences under
                    // "token" and in memory. For example, data "abc" becomes "Bearer abc".
                    sharedPreferencesUtil!!.putStringValue(
                        "token",
                        String.format(Locale.ENGLISH, "Bearer %s", response.body()!!.data)
                    )
                    token = String.format(Locale.ENGLISH, "Bearer %s", response.body()!!.data)
                } else {
                    // An unsuccessful response closes the base activity and opens `LoginActivity`
                    // with `FLAG_ACTIVITY_SINGLE_TOP`.
                    mBaseActivity!!.finish()
                    val intent = Intent(mBaseActivity, LoginActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    mBaseActivity!!.startActivity(intent)
                }
            }

            // On a network failure the callback does nothing, so the token stays as it was.
            override fun onFailure(call: Call<LoginByOtpModel?>, t: Throwable) {}
        })
    }

    var update: Boolean? = null
    var versionCode: Long? = null
    var isForce = false
    var txtUpdate = false
    var sharedPreferencesUtil: SharedPreferencesUtil? = null
    /**
     * Balances start at zero until other code assigns them.
     */
    var kalabargBalance: Long = 0
    var ramezanBalance: Long = 0
    var yasnaBalance: Long = 0
    var taghzyeBalance: Long = 0

    var currentItem=false

    var mMerchantList: List<ir.miridex.seller.models.merchant.Datum>? = null
    var fcmToken: String? = null
    var isActive = false

    var mErrorTest:StringBuilder?=null

    var conversationId:String?=null

    var fajrDatum:ArrayList<Datum> ?=null

    var showFajr:Boolean?=false

    var chargeAlborz:Boolean?=false

    var requestForm:Boolean?=false

}
