// Stand-in for a mediation adapter's ad request and its load listener.
package adrequest

class AdRequestInfo(@JvmField val placementId: String)

interface AdLoadListener {
    fun onAdLoaded()
}
