/*
 * Stand-in for a Unity Ads SCAR adapter holder (Unity Ads is not served here; the app reaches it
 * only through dead modes of its AdMob callbacks). The ad network is not rebuilt.
 */
package interstitial

interface ScarAdListener {
    fun onAdLoaded()
    fun onAdFailedToLoad(code: Int, message: String)
    fun onAdOpened()
    fun onAdClosed()
    fun onAdFailedToShow(code: Int, message: String)
    fun onAdImpression()
    fun onAdClicked()
}

interface ScarLoadListener {
    fun onAdLoaded()
}

class ScarAdSlot {
    var ad: com.google.android.gms.ads.interstitial.InterstitialAd? = null
}

open class ScarAdHolder(val callback: ScarAdListener) {
    val holder = ScarAdSlot()
    var listener: ScarLoadListener? = null
    var fullScreenCallback: com.google.android.gms.ads.FullScreenContentCallback? = null
}
