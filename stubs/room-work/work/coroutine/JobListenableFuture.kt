// Stand-in for WorkManager's JobListenableFuture: underlying is the future its result goes to.
package work.coroutine

import androidx.work.impl.utils.futures.SettableFuture

class JobListenableFuture {
    @JvmField
    val underlying = SettableFuture<Any?>()
}
