/*
 * Stand-in for Firebase Messaging's service-connection bind request (package-private there): its task; the app reaches it only
 * through dead DispatchingCompleteListener kinds.
 */
package fcm

import com.google.android.gms.tasks.TaskCompletionSource

/** A pending operation and the task that reports its end. */
class BindRequest {
    @JvmField
    val taskCompletionSource = TaskCompletionSource<Void?>()
}
