// Stand-in for WorkManager's SettableFuture (androidx.work.impl.utils.futures): i sets the value,
// j the failure.
package androidx.work.impl.utils.futures

import java.util.concurrent.CompletableFuture

class SettableFuture<V> : CompletableFuture<V>() {
    fun i(value: V): Boolean = complete(value)

    fun j(throwable: Throwable): Boolean = completeExceptionally(throwable)
}
