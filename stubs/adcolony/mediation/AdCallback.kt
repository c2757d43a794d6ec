// Stand-in for the AdMob AdColony adapter's zone callback.
package mediation

import com.google.android.gms.ads.AdError

interface AdCallback {
    fun registerZone()
    fun onAdFailed(e: AdError)
}
