// Stand-in for FirebaseApp as Firebase Storage reads it: its context, and the check it is alive.
package core

import android.content.Context

class AppHolder(@JvmField val context: Context) {
    @JvmField var deleted = false

    fun ensureActive() = check(!deleted) { "FirebaseApp was deleted" }
}
