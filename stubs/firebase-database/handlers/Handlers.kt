// Stand-in for the Firebase Realtime Database's listen providers (info and server).
package handlers

class ListenProvider(@JvmField val repository: Any)

class Dispatcher(@JvmField val repository: Any, @JvmField val kind: Int)
