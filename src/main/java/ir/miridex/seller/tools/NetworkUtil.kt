package ir.miridex.seller.tools

import android.content.Context
import android.net.ConnectivityManager
import ir.miridex.seller.R
import ir.miridex.seller.definitions.Util
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object NetworkUtil {
    /**
     * Used for both connect and read timeouts. The whole check waits at most twice that, 6 s.
     */
    private const val TIMEOUT_MS = 3_000

    /**
     * True when the device has a connected network.
     */
    fun isNetworkConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network means not connected.
        val info = manager.activeNetworkInfo
        return info != null && info.isConnected
    }

    /**
     * True when the app's own server (the base_url setting) answers. The request runs off the
     * main thread and gives up after a short time.
     */
    fun isOnline(): Boolean {
        val baseUrl = Util.myContext!!.getString(R.string.base_url)
        val executor = Executors.newSingleThreadExecutor()
        return try {
            // Runs on its own thread, since network access on the main thread throws.
            executor.submit<Boolean> {
                val connection = URL(baseUrl).openConnection() as HttpURLConnection
                connection.connectTimeout = TIMEOUT_MS
                connection.readTimeout = TIMEOUT_MS
                try {
                    // Any HTTP status counts, even an error status, because the server answered. A
                    // reply that is not valid HTTP gives -1.
                    connection.responseCode > 0
                } finally {
                    connection.disconnect()
                }
            }.get(TIMEOUT_MS * 2L, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            // A timeout, interruption or I/O failure all count as offline.
            false
        } finally {
            // shutdownNow interrupts a request that is still running, so its thread does not
            // linger.
            executor.shutdownNow()
        }
    }
}
