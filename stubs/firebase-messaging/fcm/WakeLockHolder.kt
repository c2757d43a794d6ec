/*
 * Stand-in for Firebase Messaging's WakeLockHolder (package-private there); the app reaches it only
 * through dead DispatchingCompleteListener kinds.
 */
package fcm

import android.content.Intent

/**
 * Completing a message intent does nothing here, while Firebase Messaging's WakeLockHolder
 * releases the wake lock it took for that intent.
 */
object WakeLockHolder {
    /** Hands a finished message intent back; nothing waits for it here. */
    @JvmStatic
    fun completeWakefulIntent(intent: Intent) {}
}
