/*
 * Closes the progress dialog shown while an ad ran, then passes network and shown to the listener
 * unchanged.
 */
package app.callbacks

import android.app.Dialog
import app.ads.AdNetworkTimestampListener
import callbacks.AdCallback

/**
 * kind 13: the ad behind the progress dialog has finished; the dialog goes and the result is
 * handed on.
 */
class FallbackAdCallback(
    private val kind: Int,
    private val listener: AdNetworkTimestampListener,
    private val dialog: Dialog
) : AdCallback {
    override fun onResult(network: String, shown: Boolean) {
        // The check skips a dialog that is already closed.
        if (dialog.isShowing) dialog.dismiss()
        listener.onResult(network, shown)
    }
}
