package app.coroutine.base

import coroutines.context.Continuation2
import coroutines.context.ContinuationInterceptorKey
import coroutines.context.CoroutineContext
import coroutines.core.CoroutineDispatcher
import coroutines.core.ReusableContinuation
import coroutines.internal.DispatchedContinuation
import coroutines.internal.DispatchedMarkers

abstract class SuspendContinuation(completion: Continuation2<Any?>?, private val _context: CoroutineContext?) : BaseContinuation(completion) {

    constructor(completion: Continuation2<Any?>?) : this(completion, completion?.context)

    /**
     * This property contains:
     * * `this` when no interception happens;
     * * a [DispatchedContinuation] wrapping this continuation when interception happens, or
     * * [CompletedContinuation] marker object when interception happened and this continuation had completed.
     */
    @Transient
    private var intercepted: Continuation2<Any?>? = null

    /**
     * Throws if the secondary constructor received a null completion, leaving no context.
     */
    override val context: CoroutineContext get() = _context!!

    /**
     * Resolved once and cached; with no interceptor in the context, this continuation stands for
     * itself.
     */
    public fun intercepted(): Continuation2<Any?> =
        intercepted ?: (context[ContinuationInterceptorKey]?.let { DispatchedContinuation(it as CoroutineDispatcher, this) } ?: this)
            .also { intercepted = it }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        if (intercepted != null && intercepted !== this) {
            // Throws if the context no longer holds an interceptor.
            context[ContinuationInterceptorKey]!!
            val dispatched = intercepted as DispatchedContinuation<*>
            // Wait while the reusable continuation is claimed, then detach it
            while (DispatchedContinuation.continuationUpdater.get(dispatched) === DispatchedMarkers.CLAIMED) {
            }
            (DispatchedContinuation.continuationUpdater.get(dispatched) as? ReusableContinuation<*>)?.detach()
        }
        // After release, intercepted() returns this marker instead of wrapping the continuation
        // again.
        this.intercepted = CompletedContinuation
    }
}
