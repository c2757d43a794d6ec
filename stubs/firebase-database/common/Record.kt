// Stand-in for the Firebase Realtime Database's ConnectionContext.
package common

class Record(
    @JvmField val logger: Any?,
    @JvmField val authTokenSource: Any?,
    @JvmField val appCheckTokenSource: Any?,
    @JvmField val executor: Any?,
    @JvmField val persistenceKey: String?,
    @JvmField val applicationId: String?,
    @JvmField val sslCacheDirectory: String?
)
