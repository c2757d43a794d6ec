/*
 * Fetches the worker's ForegroundInfo and sets it on the future held by the given
 * JobListenableFuture.
 */
package work.coroutine

import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo

suspend fun ForegroundCoroutine(scope: JobListenableFuture, worker: CoroutineWorker) {
    val foregroundInfo: ForegroundInfo = worker.getForegroundInfo()
    scope.underlying.set(foregroundInfo)
}
