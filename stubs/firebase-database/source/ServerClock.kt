// Stand-in for the Firebase Realtime Database's server-offset clock and a stream reader.
package source

class ServerClock(@JvmField val offsetMillis: Long) {
    fun millis(): Long = System.currentTimeMillis() + offsetMillis
}

interface StreamReader {
    fun release()
}
