package profile

import java.io.Serializable

/** Plain stand-ins for SDK internals that app.inhouse.InHouseAdHelper (a merged class) implements or calls: a profile installer's diagnostics callback. */
interface InstallCallback {
    fun logResult(resultCode: Int, extra: Serializable?)
    fun logCompressed()
}
