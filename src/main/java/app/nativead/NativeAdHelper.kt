/*
 * Static entry point, callable from Java, that puts a native ad into a container through
 * AdsHandler.
 */
package app.nativead

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ads.AdsHandler

/** A native ad slot in a list screen: filled like any other slot. */
object NativeAdHelper {
    @JvmStatic
    fun loadNativeAd(activity: FragmentActivity, container: ViewGroup) = AdsHandler.attachNativeAd(activity, container)
}
