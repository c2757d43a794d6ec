/*
 * Plain stand-in for SDK internals that app.inhouse.InHouseAdHelper (a merged class) implements or
 * calls: a cache key that feeds a digest.
 */
package caching

import java.security.MessageDigest

interface KeyUpdater {
    fun updateDigest(digestSize: ByteArray?, sliceSize: Any?, slice: MessageDigest?)
}
