// Stand-in for the Firebase Realtime Database's App Check token listener over its repo.
package listeners

class TokenCallback(@JvmField val repository: Any, @JvmField val kind: Int)
