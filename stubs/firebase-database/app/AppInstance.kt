// Stand-in for FirebaseApp as the Realtime Database's platform reads it: its listeners.
package app

class AppInstance {
    @JvmField
    val listeners = ArrayList<Any>()

    fun addListener(listener: Any) {
        listeners.add(listener)
    }
}
