// Stand-in for Glide's Option.CacheKeyUpdater.
package cache

interface CacheKeyUpdater {
    fun update(keyBytes: ByteArray, value: Any?, digest: java.security.MessageDigest)
}
