package ir.miridex.seller.ui

import android.app.Application
import ir.miridex.seller.definitions.Util

/**
 * The app's Application. It keeps the application context in Util from the start, before any
 * screen is created, so the remote layer can read its settings.
 */
class AndroidApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Application.onCreate runs before any activity, so every screen finds Util.myContext set.
        Util.myContext = applicationContext
    }
}
