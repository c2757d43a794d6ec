// Stand-in for kotlinx.coroutines.internal's DispatchedContinuation and its REUSABLE_CLAIMED
// marker, as app.coroutine.base uses them.
package coroutines.internal

import coroutines.context.Continuation2
import coroutines.context.CoroutineContext
import coroutines.core.CoroutineDispatcher
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Pairs a dispatcher with the continuation it wraps and keeps a reusable-continuation slot that
 * the companion's updater swaps atomically; unlike kotlinx.coroutines' class, it never dispatches
 * a resume.
 */
class DispatchedContinuation<in T>(
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val continuation: Continuation2<T>
) : Continuation2<T> {
    @Volatile
    @JvmField
    var reusableContinuation: Any? = null

    override val context: CoroutineContext get() = continuation.context

    companion object {
        @JvmField
        val continuationUpdater: AtomicReferenceFieldUpdater<DispatchedContinuation<*>, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(DispatchedContinuation::class.java, Any::class.java, "reusableContinuation")
    }
}

object DispatchedMarkers {
    @JvmField
    val CLAIMED = Any()
}
