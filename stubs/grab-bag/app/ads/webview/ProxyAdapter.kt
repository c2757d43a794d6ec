// Stand-in for a holder that two SDKs' internals name ProxyAdapter: AdColony's module web-view set-up
// (kind 5, initModule) and AppCompat's cascading-menu popup, which its submenu runnable reads as target.
// The AdColony SDK is not rebuilt: initModule lets the caller's code run on.
package app.ads.webview

class ProxyAdapter(@JvmField val target: Any?, @JvmField val kind: Int) {
    fun initModule() {}
}
