// Stand-in for WorkManager's SettableFuture (androidx.work.impl.utils.futures): set sets the value,
// setException the failure.
package androidx.work.impl.utils.futures

import java.util.concurrent.CompletableFuture

class SettableFuture<V> : CompletableFuture<V>() {
    fun set(value: V): Boolean = complete(value)

    fun setException(throwable: Throwable): Boolean = completeExceptionally(throwable)
}
