// Stand-in for the AdColony AdMob adapter's renderer and zone manager: the load callback, the
// mediation config, and the per-zone listener map.
package adcolony

import com.google.android.gms.ads.AdError
import java.lang.ref.WeakReference

interface AdRenderer {
    val loadCallback: LoadCallback
    val mediationConfig: Any?

    fun interface LoadCallback {
        fun onFailure(error: AdError)
    }
}

class ZoneManager private constructor() {
    companion object {
        private val INSTANCE = ZoneManager()

        @JvmField
        val listeners = HashMap<String?, WeakReference<AdRenderer>>()

        @JvmStatic
        fun getInstance(): ZoneManager = INSTANCE
    }
}
