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
    private val arg1: Any?,
    private val arg3: Any?,
    private val arg2: Any?,
    private val arg4: Any?,
    private val kind: Int
) : Runnable {

    /**
     * Always kind 1. Arguments are passed in the primary's order (arg1, arg3, arg2, arg4), so each
     * value lands in the field of the same name.
     */
    constructor(arg1: b5_2, arg2: a_2, arg3: Activity, arg4: String) : this(arg1, arg3, arg2, arg4, 1)

    override fun run() {
        // Casts happen only when run executes, so a wrongly typed field fails here rather than at
        // construction. Kind 0 casts to non-null types, so a null field fails there; the other
        // kinds pass nulls through.
        when (kind) {
            0 -> {
                val provider = arg1 as AdProvider
                val activity = arg3 as Activity
                val holder = arg2 as AdNetworkTimestampListener
                val dialog = arg4 as Dialog
                provider.showAd(activity, FallbackAdCallback(13, holder, dialog))
            }
            1 -> {
                b5_2.a(arg1 as b5_2?, arg2 as a_2?, arg3 as Activity?, arg4 as String?)
            }
            2 -> {
                bc.C(
                    arg1 as AppLovinAdViewEventListener?,
                    arg3 as AppLovinAd?,
                    arg2 as AppLovinAdView?,
                    arg4 as AppLovinAdViewDisplayErrorCode?
                )
            }
            3 -> {
                val context = arg2 as Context?
                val ad = arg1 as ob?
                val container = arg3 as ViewGroup?
                ob.d(ad, context, arg4 as AppLovinFullscreenAdViewObserver?, container)
            }
            4 -> {
                // arg2 is passed through uncast, so any type is accepted for that argument.
                @Suppress("UNCHECKED_CAST")
                o_2.a(
                    arg1 as o_2?,
                    arg3 as o_2.b_2?,
                    arg2,
                    arg4 as Map<String, Any?>?
                )
            }
            5 -> {
                val imageView = arg2 as ImageView?
                val uri = arg4 as Uri?
                ImageViewUtils.setAndDownscaleImageUri(
                    imageView,
                    uri
                )
            }
            6 -> {
                v_2.a(
                    arg1 as v_2?,
                    arg3 as v_2.b_2?,
                    arg2 as String?,
                    arg4 as String?
                )
            }
            7 -> {
                val text = arg2 as String?
                val listener = arg4 as R5?
                Y5_2.a(
                    arg1 as Y5_2?,
                    arg3 as Context?,
                    text,
                    listener
                )
            }
            8 -> {
                val target = arg2 as cc?
                val listener = arg4 as B4_2?
                com.inmobi.media.bc.b(
                    arg1 as h_2?,
                    arg3 as AdConfig?,
                    target,
                    listener
                )
            }
            else -> {
                // Reached by every kind outside 0..8, not only 9.
                val text = arg2 as String?
                val json = arg4 as JSONObject?
                InMobiSdk.a(
                    arg1 as Context?,
                    arg3 as SdkInitializationListener?,
                    text,
                    json
                )
            }
        }
    }
}
