package ir.miridex.seller.tools

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks for runtime permissions. Granted ones are answered at once; otherwise the request is made
 * and the answer comes back through the PERMISSION_RECEIVER broadcast that BaseActivity sends from
 * onRequestPermissionsResult: the first one that decides all of the permissions asked for.
 */
class PermissionHandler {

    interface OnPermissionResponse {
        fun onPermissionGranted()
        fun onPermissionDenied()
    }

    /**
     * A null activity returns at once, and the listener is never called.
     */
    fun checkPermission(activity: Activity?, permissions: Array<String>, listener: OnPermissionResponse) {
        if (activity == null) return
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            listener.onPermissionGranted()
            return
        }
        // Each request gets a new code, counting up from 1000 for the whole process.
        val requestCode = nextRequestCode++
        val receiver = object : BroadcastReceiver() {
            private var answered = false

            override fun onReceive(context: Context, intent: Intent) {
                // Broadcasts without both arrays are ignored, not taken as an answer.
                val asked = intent.getStringArrayExtra("permissions") ?: return
                val results = intent.getIntArrayExtra("grantResults") ?: return
                // An empty answer is a cancelled request (Android runs one request at a time): the
                // answer that decides these permissions, to this request or another, comes later.
                if (answered || results.isEmpty() || !asked.toList().containsAll(permissions.toList())) return
                answered = true
                activity.unregisterReceiver(this)
                // containsAll above guarantees indexOf finds every permission, so no index is -1.
                if (permissions.all { results[asked.indexOf(it)] == PackageManager.PERMISSION_GRANTED }) {
                    listener.onPermissionGranted()
                } else {
                    listener.onPermissionDenied()
                }
            }
        }
        val filter = IntentFilter("PERMISSION_RECEIVER")
        // RECEIVER_NOT_EXPORTED exists from API 33; it keeps other apps' broadcasts out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            activity.registerReceiver(receiver, filter)
        }
        // The receiver is registered before asking, so no answer can arrive unheard.
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    companion object {
        private var nextRequestCode = 1_000
    }
}
