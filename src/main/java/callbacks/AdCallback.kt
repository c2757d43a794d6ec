package callbacks

/**
 * The one result callback of the ad layer: which network answered and whether an ad was shown.
 * Every ad flow reports through it exactly once.
 */
fun interface AdCallback {
    fun onResult(network: String, shown: Boolean)
}
