// Stand-in for the Kotlin standard library's kotlin.coroutines context interfaces
// (CoroutineContext, Element, Key, ContinuationInterceptor's key, Continuation), which the copied
// context classes in coroutines.context build on.
package coroutines.context

interface ContextKey<E : ContextElement>

interface CoroutineContext {
    operator fun <E : ContextElement> get(key: ContextKey<E>): E?

    fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R

    @Suppress("UNCHECKED_CAST")
    operator fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyContext) this
        else context.fold(this, ContextFoldOperation(1) as (CoroutineContext, ContextElement) -> CoroutineContext)

    fun minusKey(key: ContextKey<*>): CoroutineContext
}

interface ContextElement : CoroutineContext {
    val key: ContextKey<*>

    @Suppress("UNCHECKED_CAST")
    override operator fun <E : ContextElement> get(key: ContextKey<E>): E? =
        if (this.key == key) this as E else null

    override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R = operation(initial, this)

    override fun minusKey(key: ContextKey<*>): CoroutineContext = if (this.key == key) EmptyContext else this
}

/**
 * Declares nothing here, unlike Kotlin's ContinuationInterceptor, which has interceptContinuation
 * and releaseInterceptedContinuation.
 */
interface ContinuationInterceptorElement : ContextElement

object ContinuationInterceptorKey : ContextKey<ContinuationInterceptorElement>

/**
 * Carries only the context, where Kotlin's Continuation also declares resumeWith.
 */
interface Continuation2<in T> {
    val context: CoroutineContext
}
