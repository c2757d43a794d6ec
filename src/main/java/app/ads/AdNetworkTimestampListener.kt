/*
 * Wraps an AdCallback and stamps the manager's lastLoadTime with the current time around each
 * forwarded result. The secondary constructor chosen sets the mode, which decides whether the
 * stamp comes after the delegate and only on success, or before it every time.
 */
package app.ads

import callbacks.AdCallback
import ads.container.AdsManager

// Mode 0 stores the time only after a successful result; mode 1 stores it before delegating.
class AdNetworkTimestampListener private constructor(
    private val mode: Int,
    private val manager: AdsManager,
    private val delegate: AdCallback
) : AdCallback {

    /**
     * Callback first gives mode 0.
     */
    constructor(callback: AdCallback, manager: AdsManager) : this(0, manager, callback)

    /**
     * Manager first gives mode 1.
     */
    constructor(manager: AdsManager, callback: AdCallback) : this(1, manager, callback)

    override fun onResult(adNetwork: String, success: Boolean) {
        when (mode) {
            0 -> {
                this.delegate.onResult(adNetwork, success)
                // A failed result leaves lastLoadTime unchanged in this mode.
                if (success) {
                    this.manager.lastLoadTime = System.currentTimeMillis()
                }
            }
            else -> {
                this.manager.lastLoadTime = System.currentTimeMillis()
                this.delegate.onResult(adNetwork, success)
            }
        }
    }
}
