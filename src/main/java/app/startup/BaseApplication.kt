/*
 * Application subclass that publishes itself through a static instance in onCreate and then starts
 * Firebase.
 */
package app.startup

import android.app.Application
import com.google.firebase.FirebaseApp

/**
 * The app's Application: holds the instance that the ad layer reads before any screen exists.
 */
class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first, so instance is null only before Application.onCreate, for example while
        // content providers start.
        instance = this
        // From the google_services.xml options; a no-op where FirebaseInitProvider already ran.
        FirebaseApp.initializeApp(this)
    }

    companion object {
        @JvmStatic
        var instance: BaseApplication? = null
    }
}
