/*
 * Stand-in for a Firebase Messaging internal under the name the app uses; the app reaches it only
 * through dead DispatchingCompleteListener kinds.
 */
package m6

import android.content.Intent

object y_2 {
    /** Hands a finished message intent back; nothing waits for it here. */
    @JvmStatic
    fun a(intent: Intent) {}
}
