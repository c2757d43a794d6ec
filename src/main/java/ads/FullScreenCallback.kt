/*
 * Adapts Google Mobile Ads full-screen events to several owners, chosen by kind: 0 AppOpenManager,
 * 1 AppOpenAdHolder, 2 SplashAdHolder, 3 RewardedAdHolder, 4 RewardedInterstitialAdHolder, 5
 * InterstitialAdHolder and 6 InterstitialAdHolderAlt. Each branch casts owner with as, so owner
 * must match kind or the cast throws ClassCastException. Holders get the event passed on to their
 * callback after super. Kind 0 instead updates isShowingAd and appOpenAd on AppOpenManager
 * directly and never reaches a callback.
 */
package ads

import appopen.AppOpenAdHolder
import appopen.SplashAdHolder
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import interstitial.InterstitialAdHolder
import interstitial.InterstitialAdHolderAlt
import rewarded.RewardedAdHolder
import rewarded.RewardedInterstitialAdHolder

// kind selects which owner type the events are forwarded to
class FullScreenCallback(private val owner: Any, private val kind: Int) :
    FullScreenContentCallback() {
    /**
     * Only kinds 3 to 6 forward clicks. Kinds 0, 1, 2 and any other value just call super, so an
     * AppOpenAdHolder, for example, never hears a click.
     */
    override fun onAdClicked() {
        when (kind) {
            3 -> {
                super.onAdClicked()
                (owner as RewardedAdHolder).callback.onAdClicked()
            }

            4 -> {
                super.onAdClicked()
                (owner as RewardedInterstitialAdHolder).callback.onAdClicked()
            }

            5 -> {
                super.onAdClicked()
                (owner as InterstitialAdHolder).callback.onAdClicked()
            }

            6 -> {
                super.onAdClicked()
                (owner as InterstitialAdHolderAlt).callback.onAdClicked()
            }

            else -> super.onAdClicked()
        }
    }

    /**
     * This when has no branch for 6; the else handles 6 and every unlisted kind as
     * InterstitialAdHolderAlt.
     */
    override fun onAdDismissedFullScreenContent() {
        when (kind) {
            0 -> {
                // The ad is cleared before fetchAd, because fetchAd returns early while a non-null
                // ad is under 4 hours old and would keep the dismissed one.
                val manager = owner as AppOpenManager
                manager.appOpenAd = null
                manager.isShowingAd = false
                manager.fetchAd()
            }

            1 -> {
                super.onAdDismissedFullScreenContent()
                (owner as AppOpenAdHolder).callback.onAdClosed()
            }

            2 -> {
                super.onAdDismissedFullScreenContent()
                (owner as SplashAdHolder).callback.onAdClosed()
            }

            3 -> {
                super.onAdDismissedFullScreenContent()
                (owner as RewardedAdHolder).callback.onAdClosed()
            }

            4 -> {
                super.onAdDismissedFullScreenContent()
                (owner as RewardedInterstitialAdHolder).callback.onAdClosed()
            }

            5 -> {
                super.onAdDismissedFullScreenContent()
                (owner as InterstitialAdHolder).callback.onAdClosed()
            }

            else -> {
                super.onAdDismissedFullScreenContent()
                (owner as InterstitialAdHolderAlt).callback.onAdClosed()
            }
        }
    }

    /**
     * For kind 0 the failure is ignored. isShowingAd stays false and the ad stays cached, so the
     * next ON_START can try the same ad again while it is still fresh.
     */
    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        when (kind) {
            0 -> {}

            // Each holder receives error.code and the full error.toString() text.
            1 -> {
                super.onAdFailedToShowFullScreenContent(error)
                (owner as AppOpenAdHolder).callback.onAdFailedToShow(error.code, error.toString())
            }

            2 -> {
                super.onAdFailedToShowFullScreenContent(error)
                (owner as SplashAdHolder).callback.onAdFailedToShow(error.code, error.toString())
            }

            3 -> {
                super.onAdFailedToShowFullScreenContent(error)
                (owner as RewardedAdHolder).callback.onAdFailedToShow(error.code, error.toString())
            }

            4 -> {
                super.onAdFailedToShowFullScreenContent(error)
                (owner as RewardedInterstitialAdHolder).callback.onAdFailedToShow(error.code, error.toString())
            }

            5 -> {
                super.onAdFailedToShowFullScreenContent(error)
                (owner as InterstitialAdHolder).callback.onAdFailedToShow(error.code, error.toString())
            }

            else -> {
                super.onAdFailedToShowFullScreenContent(error)
                (owner as InterstitialAdHolderAlt).callback.onAdFailedToShow(error.code, error.toString())
            }
        }
    }

    /**
     * Kind 0 reaches the else branch here, so app-open impressions from AppOpenManager only call
     * super.
     */
    override fun onAdImpression() {
        when (kind) {
            1 -> {
                super.onAdImpression()
                (owner as AppOpenAdHolder).callback.onAdImpression()
            }

            2 -> {
                super.onAdImpression()
                (owner as SplashAdHolder).callback.onAdImpression()
            }

            3 -> {
                super.onAdImpression()
                (owner as RewardedAdHolder).callback.onAdImpression()
            }

            4 -> {
                super.onAdImpression()
                (owner as RewardedInterstitialAdHolder).callback.onAdImpression()
            }

            5 -> {
                super.onAdImpression()
                (owner as InterstitialAdHolder).callback.onAdImpression()
            }

            6 -> {
                super.onAdImpression()
                (owner as InterstitialAdHolderAlt).callback.onAdImpression()
            }

            else -> super.onAdImpression()
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (kind) {
            // Kind 0 sets isShowingAd without calling super; onStart reads that flag to avoid
            // showing a second ad while this one is up.
            0 -> (owner as AppOpenManager).isShowingAd = true
            1 -> {
                super.onAdShowedFullScreenContent()
                (owner as AppOpenAdHolder).callback.onAdOpened()
            }

            2 -> {
                super.onAdShowedFullScreenContent()
                (owner as SplashAdHolder).callback.onAdOpened()
            }

            3 -> {
                super.onAdShowedFullScreenContent()
                (owner as RewardedAdHolder).callback.onAdOpened()
            }

            4 -> {
                super.onAdShowedFullScreenContent()
                (owner as RewardedInterstitialAdHolder).callback.onAdOpened()
            }

            5 -> {
                super.onAdShowedFullScreenContent()
                (owner as InterstitialAdHolder).callback.onAdOpened()
            }

            else -> {
                // Reached for kind 6 and any unlisted kind, casting owner to
                // InterstitialAdHolderAlt.
                super.onAdShowedFullScreenContent()
                (owner as InterstitialAdHolderAlt).callback.onAdOpened()
            }
        }
    }
}
