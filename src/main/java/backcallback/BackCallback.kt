/*
 * Adapts several kinds of back target to OnBackInvokedCallback. The kind chooses the cast when
 * back is invoked: 0 BackTarget, 1 a lambda, 2 the ad activity, 3 NavigationHost, and any other
 * value a Runnable. A target of the wrong type throws ClassCastException.
 */
package backcallback

import android.window.OnBackInvokedCallback

import com.inmobi.ads.rendering.InMobiAdActivity

import host.NavigationHost

internal class BackCallback(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : OnBackInvokedCallback {

    override fun onBackInvoked() {
        when (kind) {
            0 -> (target as BackTarget).onBack()
            1 -> (target as () -> Unit).invoke()
            2 -> InMobiAdActivity.a(target as InMobiAdActivity)
            3 -> (target as NavigationHost).onBackPressed()
            else -> (target as Runnable).run()
        }
    }
}
