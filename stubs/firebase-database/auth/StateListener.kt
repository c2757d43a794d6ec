// Stand-in for the Firebase Realtime Database's app-state listener over its connection.
package auth

class StateListener(@JvmField val connection: Any)
