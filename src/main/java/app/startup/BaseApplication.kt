package app.startup

import android.app.Application

/**
 * The app's Application: holds the instance that the ad layer reads before any screen exists.
 */
class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        @JvmStatic
        var instance: BaseApplication? = null
    }
}
