/*
 * Plain stand-in for SDK internals that app.inhouse.InHouseAdHelper (a merged class) implements or
 * calls: a profile installer's diagnostics callback.
 */
package profile

import java.io.Serializable

interface InstallCallback {
    fun logResult(resultCode: Int, extra: Serializable?)
    fun logCompressed()
}
