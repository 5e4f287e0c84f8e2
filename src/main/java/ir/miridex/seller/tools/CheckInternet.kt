/*
 * Keeps at most one connectivity callback per BaseActivity, stored in a WeakHashMap and registered
 * as the default-network callback the first time instance sees that activity. When the network is
 * lost, onLost moves to the UI thread. If the activity is finishing or destroyed, it unregisters
 * and drops the watcher. Otherwise it shows the error sheet, but only when no network is
 * connected, the fragment manager has not saved its state, and no sheet with the tag is already
 * present.
 */
package ir.miridex.seller.tools

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import ir.miridex.seller.base.BaseActivity
import ir.miridex.seller.ui.fragmentDialog.InternetErrorBottomSheetDialogFragment
import java.util.WeakHashMap

/**
 * Watches connectivity for one activity and shows InternetErrorBottomSheetDialogFragment there when
 * the connection drops. One watcher per activity, however often instance is called; it stops when
 * the activity is destroyed.
 */
class CheckInternet private constructor(private val activity: BaseActivity) : ConnectivityManager.NetworkCallback() {

    /**
     * Connectivity callbacks arrive off the main thread, so the fragment work is posted with
     * runOnUiThread.
     */
    override fun onLost(network: Network) {
        activity.runOnUiThread {
            val manager = activity.supportFragmentManager
            if (activity.isFinishing || activity.isDestroyed) {
                stop()
            } else if (!NetworkUtil.isNetworkConnected(activity) && !manager.isStateSaved &&
                manager.findFragmentByTag(TAG) == null
            ) {
                // The isStateSaved check keeps show() from committing after state is saved, which
                // would throw. The tag lookup keeps a second sheet from stacking on the first.
                InternetErrorBottomSheetDialogFragment().show(manager, TAG)
            }
        }
    }

    private fun stop() {
        connectivity(activity).unregisterNetworkCallback(this)
        watchers.remove(activity)
    }

    companion object {
        private const val TAG = "InternetErrorBottomSheetDialogFragment"
        /**
         * Weak keys let a destroyed activity be garbage-collected even if stop never ran for it.
         */
        private val watchers = WeakHashMap<BaseActivity, CheckInternet>()

        private fun connectivity(context: Context) =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        fun instance(activity: BaseActivity): CheckInternet {
            // getOrPut runs the block only when the activity has no watcher yet, so repeated calls
            // return the same watcher without registering the callback twice.
            return watchers.getOrPut(activity) {
                CheckInternet(activity).also { connectivity(activity).registerDefaultNetworkCallback(it) }
            }
        }
    }
}
