// Stand-in for the Kotlin standard library's BaseContinuationImpl and CompletedContinuation
// (kotlin.coroutines.jvm.internal), the bases of app.coroutine.base's copies.
package app.coroutine.base

import coroutines.context.Continuation2
import coroutines.context.CoroutineContext

abstract class BaseContinuation(val completion: Continuation2<Any?>?) : Continuation2<Any?> {
    protected open fun releaseIntercepted() {}
}

object CompletedContinuation : Continuation2<Any?> {
    override val context: CoroutineContext
        get() = error("This continuation is already complete")

    override fun toString(): String = "This continuation is already complete"
}
