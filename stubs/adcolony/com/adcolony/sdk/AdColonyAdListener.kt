// Stand-in for the AdColony SDK's ad listener (not served here): onMessage gets a parsed message,
// onClosed an ad being closed; it records what it is given.
package com.adcolony.sdk

open class AdColonyAdListener {
    @JvmField
    val received = ArrayList<Any?>()

    open fun onMessage(message: ads.container.AdMessage) {
        received.add(message)
    }

    open fun onClosed(holder: ads.container.AdHolder) {
        received.add(holder)
    }
}
