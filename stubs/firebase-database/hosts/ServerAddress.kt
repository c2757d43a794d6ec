// Stand-in for the Firebase Realtime Database's HostInfo.
package hosts

class ServerAddress(@JvmField val host: String, @JvmField val namespace: String, @JvmField val secure: Boolean)
