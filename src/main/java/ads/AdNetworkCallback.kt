/*
 * Reduces the two-argument result to the network name; the shown flag is dropped.
 */
package ads

import callbacks.AdCallback

/**
 * An ad result that only needs the network's name.
 */
interface AdNetworkCallback : AdCallback {
    fun checkAdNetwork(adNetwork: String)

    override fun onResult(network: String, shown: Boolean) = checkAdNetwork(network)
}
