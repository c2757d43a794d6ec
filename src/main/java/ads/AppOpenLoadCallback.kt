/*
 * Completes an app-open load for AppOpenManager. Success stores the ad with the current epoch
 * millis, which the manager's 4-hour freshness checks compare against; failure only logs and
 * leaves earlier state untouched.
 */
package ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class AppOpenLoadCallback(private val manager: AppOpenManager) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        println("Milo onAppOpenAdFailedToLoad " + error.message)
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        manager.appOpenAd = ad
        manager.loadTime = Date().time
        println("Milo onAppOpenAdLoaded")
    }
}
