// Stand-in for the Firebase Realtime Database's App Check token listener.
package session

interface AppCheckTokenListener {
    fun onAppCheckTokenChanged(token: String?)
}
