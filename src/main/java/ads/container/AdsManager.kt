/*
 * Gates interstitials by elapsed whole seconds since lastLoadTime.
 */
package ads.container

import android.content.Context
import ads.ProviderMap
import app.ads2.getPreferences

/**
 * Holds the providers for the interstitial waterfall and its time gate: an ad may show once the
 * "all" interval (seconds, default 30) has passed since the last one.
 */
class AdsManager(val providerMap: ProviderMap) {
    var lastLoadTime: Long = 0

    fun canShow(context: Context): Boolean {
        val interval = getPreferences(context).getLong("all", 30L)
        // Integer division truncates. With the default 30, 29,999 ms gives 29 and false, while
        // 30,000 ms gives true. canShow never updates lastLoadTime.
        return (System.currentTimeMillis() - lastLoadTime) / 1000 >= interval
    }
}
