// Stand-in for WorkManager's JobListenableFuture: b is the future its result goes to.
package work.coroutine

import androidx.work.impl.utils.futures.SettableFuture

class m_2 {
    @JvmField
    val b = SettableFuture<Any?>()
}
