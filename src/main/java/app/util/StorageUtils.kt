/*
 * Static helpers for Java callers: paths under the app's external files dir, and an interstitial
 * shown before a step.
 */
package app.util

import android.app.Activity
import android.content.Context
import app.ads.AdsHandler

/**
 * The app's folders under its external files dir, and the interstitial before a step.
 */
object StorageUtils {
    /** `<external files dir of type>` + suffix, e.g. ".../files/Card". */
    @JvmStatic
    fun buildPath(context: Context, type: String?, builder: StringBuilder, suffix: String): String =
        builder.append(context.getExternalFilesDir(type)).append(suffix).toString()

    /**
     * Gives the same result as buildPath.
     */
    @JvmStatic
    fun filesDirPath(context: Context, type: String?, builder: StringBuilder, suffix: String): String =
        buildPath(context, type, builder, suffix)

    /** Shows an interstitial if one is ready, then runs the step with whether one was shown. */
    @JvmStatic
    fun showInterstitial(action: (Boolean) -> Unit, activity: Activity) =
        AdsHandler.showAd(activity) { _, shown -> action(shown) }

    /**
     * The same gate as showInterstitial.
     */
    @JvmStatic
    fun showAdThen(action: (Boolean) -> Unit, activity: Activity) = showInterstitial(action, activity)
}
