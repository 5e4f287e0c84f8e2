package ir.miridex.seller.remote

import android.os.Handler
import android.os.Looper
import ir.miridex.seller.R
import ir.miridex.seller.definitions.Util
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's server, at the base_url setting. Callbacks run on the main thread, as on a phone.
 */
object RetroClass {
    /**
     * lazy builds the service once, on first use.
     */
    val apiService: ApiService by lazy { retrofit(R.string.base_url).create(ApiService::class.java) }

    @JvmName("apiService")
    fun getApiService(): ApiService = apiService

    /**
     * Util.myContext must be set before the first call, or the !! throws. Each call builds a new
     * Retrofit, so callers keep theirs. The callback executor posts every callback to the main
     * looper.
     */
    fun retrofit(baseUrl: Int): Retrofit = Retrofit.Builder()
        .baseUrl(Util.myContext!!.getString(baseUrl))
        .addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .build()
}
