// Stand-in for WorkManager's CoroutineWorker and ForegroundInfo (androidx.work, not a dependency
// here): the members work.coroutine's copies call.
package androidx.work

import android.app.Notification
import androidx.work.impl.utils.futures.SettableFuture

abstract class CoroutineWorker {
    @JvmField
    val future = SettableFuture<Any?>()

    abstract suspend fun doWork(): Any?

    open suspend fun getForegroundInfo(): ForegroundInfo = throw IllegalStateException("Not implemented")
}

class ForegroundInfo(val notificationId: Int, val notification: Notification)
