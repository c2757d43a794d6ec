// Stand-in for the Firebase Realtime Database's PersistentConnection: idle tracking, and the puts
// it is asked to send. Not the SDK: it connects to no server.
package connection

import common.Record
import hosts.ServerAddress

class ConnectionManager(@JvmField val context: Record, @JvmField val address: ServerAddress, @JvmField val delegate: Any) {
    @JvmField var idleTask: Any? = null
    @JvmField var lastActivityTime = System.currentTimeMillis()
    @JvmField var interruptReason: String? = null
    @JvmField var initialized = false
    @JvmField val outstandingPuts = ArrayList<Array<Any?>>()

    fun isIdle(): Boolean = outstandingPuts.isEmpty()

    /**
     * Keeps only the last reason, unlike PersistentConnection.interrupt, which adds it to a set of
     * reasons and drops the live connection.
     */
    fun interrupt(reason: String) {
        interruptReason = reason
    }

    fun keepAlive() {
        lastActivityTime = System.currentTimeMillis()
    }

    fun initialize() {
        initialized = true
    }

    fun put(action: String, path: Any?, data: Any?, hash: Any?, onComplete: Any?) {
        outstandingPuts.add(arrayOf(action, path, data, hash, onComplete))
    }
}

class Transport(@JvmField val executor: java.util.concurrent.Executor)

class TransportTask(@JvmField val eventHandler: Any, @JvmField val kind: Int) : Runnable {
    @JvmField var ran = false

    override fun run() {
        ran = true
    }
}
