/*
 * Stand-in for a Firebase Messaging internal under the name the app uses; the app reaches it only
 * through dead DispatchingCompleteListener kinds.
 */
package m6

import com.google.android.gms.tasks.TaskCompletionSource

/** A pending operation and the task that reports its end. */
class A_2 {
    @JvmField
    val b = TaskCompletionSource<Void?>()
}
