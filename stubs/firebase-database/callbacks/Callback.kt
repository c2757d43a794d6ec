// Stand-in for the Firebase Realtime Database's auth token listener over its repo.
package callbacks

class Callback(@JvmField val repository: Any, @JvmField val kind: Int)
