// Stand-in for WorkManager's SettableFuture as the progress updater names it.
package future

import java.util.concurrent.CompletableFuture

class ResultFuture : CompletableFuture<Any?>() {
    fun set(value: Any?): Boolean = complete(value)

    fun setException(error: Throwable): Boolean = completeExceptionally(error)
}
