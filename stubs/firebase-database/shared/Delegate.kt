// Stand-in for Firebase Realtime Database pieces under one name: the event raiser (started
// once), its log (debug on or off), and the WebSocket handshake checks.
package shared

class Delegate(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val queue: Any?, @JvmField val kind: Int) {
    @JvmField var started = false
    @JvmField var debugEnabled = false
    @JvmField val messages = ArrayList<String>()

    fun start() {
        started = true
    }

    fun isDebugEnabled(): Boolean = debugEnabled

    fun debug(message: String, error: Throwable?) {
        messages.add(message)
    }

    companion object {
        @JvmStatic
        fun verifyStatusLine(line: String) {
            val code = line.split(" ").getOrNull(1)?.toIntOrNull()
            if (code != 101) throw websocket.ConnectionException("connection failed: unknown status code $line")
        }

        @JvmStatic
        fun verifyHeaders(headers: Map<String, String>) {
            // Values are compared exactly, so "Connection: Upgrade" fails here, while tubesock
            // lowercases header values before comparing.
            if (headers["upgrade"] != "websocket") throw websocket.ConnectionException("connection failed: missing header field in server handshake: Upgrade")
            if (headers["connection"] != "upgrade") throw websocket.ConnectionException("connection failed: missing header field in server handshake: Connection")
        }
    }
}
