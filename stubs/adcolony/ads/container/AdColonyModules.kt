// Stand-in for the AdColony SDK (not served here): the App Set ID request's download task, the
// ODT info, and the web-message port callback of a module web view.
package ads.container

import android.webkit.WebMessage
import android.webkit.WebMessagePort

class DownloadUrlTask(@JvmField val registry: Any, @JvmField val request: Any, @JvmField val ad: Any)

class OdtInfo(private val values: Map<String, Any?>) {
    fun toJson(): JsonStore = JsonStore(HashMap(values))
}

/** Hands each message from the page to the module's script, as the module's message bus. */
class PortMessageCallback(private val module: AdModule) : WebMessagePort.WebMessageCallback() {
    override fun onMessage(port: WebMessagePort, message: WebMessage?) {
        val data = message?.data ?: return
        module.evaluate("NativeLayer.dispatch_messages(ADC3_update($data), '${module.moduleKey}');")
    }
}
