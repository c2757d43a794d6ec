// Stand-in for kotlinx.coroutines' CoroutineDispatcher and CancellableContinuationImpl's reusable
// hook, as app.coroutine.base uses them.
package coroutines.core

import coroutines.context.AbstractContextElement
import coroutines.context.ContinuationInterceptorElement
import coroutines.context.ContinuationInterceptorKey

abstract class CoroutineDispatcher : AbstractContextElement(ContinuationInterceptorKey), ContinuationInterceptorElement

interface ReusableContinuation<in T> {
    fun detach()
}
