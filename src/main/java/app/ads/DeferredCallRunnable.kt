/*
 * Bundles one static call and its four arguments into a Runnable. run casts the untyped fields
 * back to the types that kind expects and passes them on. Kind 0 wraps the listener and dialog in
 * a FallbackAdCallback before showing the ad. Every other kind hands its casts straight to one
 * static method. A field of the wrong type makes run throw ClassCastException; null passes the
 * nullable casts of kinds 1 to 8 and the else branch, but not kind 0's.
 */
package app.ads

import ads.AdProvider
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import app.callbacks.FallbackAdCallback
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.adview.a_2
import com.applovin.impl.b5_2
import com.applovin.impl.bc
import com.applovin.impl.ob
import com.applovin.impl.sdk.k
import com.applovin.impl.sdk.o_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.v_2
import com.applovin.sdk.AppLovinAd
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.B4_2
import com.inmobi.media.R5
import com.inmobi.media.Y5_2
import com.inmobi.media.cc
import com.inmobi.media.h_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import org.json.JSONObject

// Runs one of several deferred calls; kind selects which call and how the four arguments are used.
class DeferredCallRunnable(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int
) : Runnable {

    /**
     * Always kind 1. The second and third arguments trade places in the primary's order, so each
     * value lands in the field of the same name.
     */
    constructor(first: b5_2, third: a_2, second: Activity, fourth: String) : this(first, second, third, fourth, 1)

    override fun run() {
        when (kind) {
            0 -> {
                // These casts are to non-null types, so a null in any field throws
                // NullPointerException here, before any ad is shown.
                val provider = first as AdProvider
                val activity = second as Activity
                val listener = third as AdNetworkTimestampListener
                val dialog = fourth as Dialog
                // The provider only ever sees the wrapper, which holds both the timestamp listener
                // and the dialog.
                provider.showAd(activity, FallbackAdCallback(13, listener, dialog))
            }
            1 -> {
                // Arguments go in first, third, second, fourth order, matching the secondary
                // constructor's parameter order, so values built through it arrive in their
                // original positions.
                b5_2.a(first as b5_2?, third as a_2?, second as Activity?, fourth as String?)
            }
            2 -> {
                bc.C(
                    first as AppLovinAdViewEventListener?,
                    second as AppLovinAd?,
                    third as AppLovinAdView?,
                    fourth as AppLovinAdViewDisplayErrorCode?
                )
            }
            // Fields are passed out of order as first, third, fourth, second, so second must hold
            // the ViewGroup and fourth the observer.
            3 -> {
                val context = third as Context?
                val ad = first as ob?
                val container = second as ViewGroup?
                ob.d(ad, context, fourth as AppLovinFullscreenAdViewObserver?, container)
            }
            4 -> {
                // third is passed through uncast, so any type is accepted for that argument.
                @Suppress("UNCHECKED_CAST")
                o_2.a(
                    first as o_2?,
                    second as o_2.b_2?,
                    third,
                    fourth as Map<String, Any?>?
                )
            }
            // Only third and fourth are read; first and second are ignored for this kind.
            5 -> {
                ImageViewUtils.setAndDownscaleImageUri(
                    third as ImageView?,
                    fourth as Uri?
                )
            }
            6 -> {
                v_2.a(
                    first as v_2?,
                    second as v_2.b_2?,
                    third as String?,
                    fourth as String?
                )
            }
            // Fields are passed in their stored order, with second as the Context.
            7 -> {
                val text = third as String?
                val listener = fourth as R5?
                Y5_2.a(
                    first as Y5_2?,
                    second as Context?,
                    text,
                    listener
                )
            }
            // This bc is the one in com.inmobi.media, not the imported com.applovin.impl.bc used
            // by kind 2.
            8 -> {
                val target = third as cc?
                val listener = fourth as B4_2?
                com.inmobi.media.bc.b(
                    first as h_2?,
                    second as AdConfig?,
                    target,
                    listener
                )
            }
            else -> {
                // Any kind outside 0 to 8, negatives included, lands here, with first as the
                // Context.
                val text = third as String?
                val json = fourth as JSONObject?
                InMobiSdk.a(
                    first as Context?,
                    second as SdkInitializationListener?,
                    text,
                    json
                )
            }
        }
    }
}
