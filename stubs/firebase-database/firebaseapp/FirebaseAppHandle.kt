// Stand-in for the FirebaseApp handle the Realtime Database component reads: its context, and a
// check that it was not deleted.
package firebaseapp

import android.content.Context

class FirebaseAppHandle(@JvmField val applicationContext: Context) {
    @JvmField
    var deleted = false

    fun checkNotDeleted() {
        check(!deleted) { "FirebaseApp was deleted" }
    }
}
