package work.coroutine

import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import work.coroutine.m_2

/**
 * Suspends until the worker supplies its foreground info, then passes it on.
 */
suspend fun ForegroundCoroutine(scope: m_2, worker: CoroutineWorker) {
    val foregroundInfo: ForegroundInfo = worker.getForegroundInfo()
    scope.b.i(foregroundInfo)
}
