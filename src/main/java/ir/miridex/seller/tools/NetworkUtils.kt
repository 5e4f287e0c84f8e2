package ir.miridex.seller.tools

import android.app.Activity
import okhttp3.OkHttpClient

/**
 * Builds the OkHttp client through which the map makes its requests, each carrying the map key.
 */
class NetworkUtils(activity: Activity) {

    fun getOkHttpClient(apiKey: String?): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("x-api-key", apiKey ?: "").build())
            }
            .build()
    }
}
