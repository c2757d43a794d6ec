// Stand-in for FirebaseApp as Firebase Messaging's auto-init reads it (private members of the
// served FirebaseApp): its context, its data-collection state, and the deleted check.
package appcore

import android.content.Context
import datacollection.InstallationState

class AppHolder(@JvmField val context: Context, @JvmField val configStorage: java.util.function.Supplier<InstallationState>) {
    @JvmField
    var deleted = false

    fun checkNotDeleted() {
        check(!deleted) { "FirebaseApp was deleted" }
    }
}
