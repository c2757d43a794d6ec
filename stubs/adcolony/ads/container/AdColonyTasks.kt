// Stand-in for the AdColony SDK (not served here): the pieces its task runner reaches. Not the
// SDK: views, ads and controllers hold their state; nothing is fetched or shown.
package ads.container

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.webkit.WebViewClient

typealias JsonPayload = JsonStore

/** A controller message: (listener id, data, type), or (type, listener id) with empty data. */
class Message : AdContainerEvent {
    constructor(listenerId: Int, data: JsonStore, type: String) : super(listenerId, data, type)
    constructor(type: String, listenerId: Int) : super(listenerId, JsonStore(), type)
}

class AppOptions(@JvmField val options: JsonStore)

class AdView(@JvmField val adId: String, @JvmField val zoneId: String) {
    @JvmField
    var listener: Any? = null
}

class AdController {
    @JvmField
    var activeViews = 0
    @JvmField
    var shutDown = false

    fun shutdown() {
        shutDown = true
    }
}

class Interstitial {
    @JvmField
    var listener: Listener? = null

    fun interface Listener {
        fun t(interstitial: Interstitial)
    }
}

open class AdWebView(context: Context) : WebView(context) {
    @JvmField
    var destroyed = false
}

class AdWebViewClient(@JvmField val webView: AdWebView, @JvmField val kind: Int) : WebViewClient()

open class ModuleWebView(context: Context, private val moduleId: Int, private val adcModuleId: Int) : AdWebView(context) {
    fun getModuleId(): Int = moduleId

    fun getAdcModuleId(): Int = adcModuleId
}

class InternalWebView(context: Context) : AdWebView(context) {
    companion object {
        @JvmStatic
        fun destroy(webView: InternalWebView) {
            webView.destroyed = true
            webView.destroy()
        }
    }
}

class LoadFailure private constructor(@JvmField val zoneId: String) {
    companion object {
        @JvmStatic
        fun of(zoneId: String) = LoadFailure(zoneId)
    }
}

abstract class AdViewLoader(@JvmField val zoneId: String) {
    abstract fun onRequestNotFilled(failure: LoadFailure)
}

interface MessageListener

class VideoView {
    @JvmField
    var released = false
    @JvmField
    var playing = false

    fun stop() {
        playing = false
    }
}

object Threads {
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun runOnUiThread(task: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else main.post(task)
    }

    @JvmStatic
    fun schedule(task: Runnable, delayMillis: Long) {
        main.postDelayed(task, delayMillis)
    }
}

class Heartbeat {
    @JvmField
    var task: Runnable? = null
}

class Interval(private val millis: Long) {
    fun millis(): Long = millis
}

/** The next heartbeat: it sends the heartbeat message when it fires. */
class ScheduledTask(@JvmField val kind: Int, @JvmField val heartbeat: Heartbeat, @JvmField val interval: Interval) : Runnable {
    override fun run() {
        Message("AdColony.heartbeat", 1).send()
    }
}

/** An analytics batch: pending events, the session, and where a batch is sent. */
class EventBatcher(@JvmField val session: Any, @JvmField val sender: Any) {
    @JvmField
    val pending = ArrayList<Any?>()

    fun serialize(session: reporting.Session, events: ArrayList<*>): String =
        org.json.JSONObject().put("session", session.id).put("events", org.json.JSONArray(events)).toString()
}

class PathTree {
    @JvmField
    val children = HashMap<String, PathTree>()
}
