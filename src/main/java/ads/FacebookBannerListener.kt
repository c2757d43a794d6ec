/*
 * Turns a FAN banner load into a single resume of a waiting coroutine: the loaded AdView on
 * success, null on error.
 */
package ads

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdView
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Bridges a FAN banner load to a suspended coroutine, which resumes with the view or with null.
 */
class FacebookBannerListener(
    private val continuation: CancellableContinuation<Any?>,
    private val adView: AdView
) : AdListener {
    override fun onAdLoaded(ad: Ad?) {
        if (continuation.isActive) continuation.resume(adView)
    }

    /**
     * The isActive checks keep a cancelled or already resumed continuation from being resumed
     * again, which would throw.
     */
    override fun onError(ad: Ad?, error: AdError?) {
        println("Marlo fb banner onError " + error?.errorMessage)
        if (continuation.isActive) continuation.resume(null)
    }

    override fun onAdClicked(ad: Ad?) {}

    override fun onLoggingImpression(ad: Ad?) {}
}
