package recovery

import com.facebook.soloader.SoSource

/** Plain stand-ins for SDK internals that app.inhouse.InHouseAdHelper (a merged class) implements or calls: SoLoader's link-error recovery. */
interface RecoveryStrategy {
    fun recoverFromLinkError(linkError: UnsatisfiedLinkError, source_array: Array<SoSource?>?): Boolean
}
