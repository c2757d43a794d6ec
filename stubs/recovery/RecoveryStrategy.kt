/*
 * Plain stand-in for SDK internals that app.inhouse.InHouseAdHelper (a merged class) implements or
 * calls: SoLoader's link-error recovery.
 */
package recovery

import com.facebook.soloader.SoSource

interface RecoveryStrategy {
    fun recoverFromLinkError(linkError: UnsatisfiedLinkError, source_array: Array<SoSource?>?): Boolean
}
