/*
 * Turns an AppLovin MAX banner load into the result of a suspended coroutine: the MaxAdView on a
 * successful load and null on a failed one, delivered at most once through the continuation.
 * Display, click, hide, collapse and expand events are accepted and ignored.
 */
package ads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class AppLovinBannerListener : MaxAdViewAdListener {

    val continuation: CancellableContinuation<MaxAdView?>
    val adView: MaxAdView

    override fun onAdLoaded(ad: MaxAd) {
        // isActive skips the resume if the continuation already completed or was cancelled, since
        // a second resume would throw.
        if (continuation.isActive) {
            continuation.resume(adView)
        }
        println("applovin native onAdLoaded ")
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        println("Jamie applovin native onAdLoadFailed ")
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
    }

    override fun onAdClicked(ad: MaxAd) {
    }

    override fun onAdDisplayed(ad: MaxAd) {
    }

    override fun onAdHidden(ad: MaxAd) {
    }

    override fun onAdCollapsed(ad: MaxAd) {
    }

    override fun onAdExpanded(ad: MaxAd) {
    }

    constructor(continuation: CancellableContinuation<MaxAdView?>, adView: MaxAdView) {
        this.continuation = continuation
        this.adView = adView
    }
}
