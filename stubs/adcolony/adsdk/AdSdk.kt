// Stand-in for the AdColony SDK pieces its AdMob adapter and ODT code reach (adsdk package):
// JsonObj is the SDK's JSON object (the same class as ads.container.JsonStore), MessageFactory
// makes controller messages, ColumnInfo is ads.container.ColumnInfo, AdSdk/AdRequests take zone requests, and the ODT types. Not the
// SDK: a zone request is recorded and never filled.
package adsdk

import ads.container.AdContainerEvent
import ads.container.JsonStore
import adcolony.ZoneManager

typealias JsonObj = JsonStore

fun interface MessageFactory {
    fun create(data: JsonStore): AdContainerEvent
}

class AdSdk private constructor() {
    companion object {
        private val INSTANCE = AdSdk()

        @JvmStatic
        fun getInstance(): AdSdk = INSTANCE

        @JvmStatic
        fun buildOptions(mediationConfig: Any?): JsonStore = JsonStore()
    }
}

object AdRequests {
    @JvmField
    val requested = ArrayList<String?>()

    @JvmStatic
    fun register(manager: ZoneManager) {}

    @JvmStatic
    fun request(zoneId: String?, manager: ZoneManager, options: JsonStore) {
        requested.add(zoneId)
    }
}

class AdvertisingInfoTask(@JvmField val controller: Controller) {
    interface Controller {
        fun deviceInfo(): DeviceInfo
    }

    class DeviceInfo(@JvmField val advertisingId: String, @JvmField val limitAdTracking: Boolean)
}

typealias ColumnInfo = ads.container.ColumnInfo

interface QueryResult

interface NodeOptions {
    val indexed: Any
    fun isCompleteFor(key: snapshot.ChildKey): Boolean
}

class TaskRunnable(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val value: Any?) : Runnable {
    override fun run() {
        ((target as app.dispatch.TaggedHolder).second as connection.WebSocketConnection).onFrame(value as websocket.Frame)
    }
}
