/*
 * Runs the worker's doWork and completes its future with the result, or with any Throwable thrown.
 */
package work.coroutine

import androidx.work.CoroutineWorker

suspend fun DoWorkCoroutine(worker: CoroutineWorker) {
    try {
        val result = worker.doWork()
        worker.future.set(result)
    } catch (throwable: Throwable) {
        worker.future.setException(throwable)
    }
}
