/*
 * Routes a finished Task to one of four actions picked by kind, each treating target as a
 * different type.
 */
package app.ads

import android.content.Intent

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewManager

import java.util.concurrent.ScheduledFuture

import fcm.BindRequest
import fcm.WakeLockHolder

/**
 * The target must match the type its kind expects, or the cast throws.
 */
class DispatchingCompleteListener<T>(val target: Any?, val kind: Int) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        when (kind) {
            0 -> {
                println("Nilo launchReviewPopup ${task.isSuccessful}")
                (target as ReviewManager?)?.run {
                    // the outcome is read but not reported anywhere
                    task.isSuccessful
                }
            }
            // Kind 1 needs a non-null Intent.
            1 -> WakeLockHolder.completeWakefulIntent(target as Intent)
            // trySetResult does nothing if the source is already complete.
            2 -> (target as BindRequest).taskCompletionSource.trySetResult(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }
}
