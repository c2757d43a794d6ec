// Stand-in for a mediation adapter's registry of loaded ads by placement.
package mediation

class AdapterRegistry {
    @JvmField
    val loadedAds = HashMap<String, adapters.LoadedAd>()
}
