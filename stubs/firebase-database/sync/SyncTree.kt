// Stand-in for the Firebase Realtime Database's PersistentConnection as the App Check listener
// reaches it: its log, its App Check token, and the actions it sends. Not the SDK: actions are
// kept, not sent to a server.
package sync

class SyncTree(@JvmField val logger: binding.HomeBinding) {
    @JvmField var appCheckToken: String? = null
    @JvmField var connected = false
    @JvmField val sent = ArrayList<String>()

    fun isConnected(): Boolean = connected

    fun sendAppCheckToken(restoreStateAfterComplete: Boolean) {
        sent.add("appcheck")
    }

    /**
     * onComplete is never called, while the SDK calls it when the server replies.
     */
    fun sendAction(action: String, isSensitive: Boolean, data: Map<*, *>, onComplete: Any?) {
        sent.add(action)
    }
}
