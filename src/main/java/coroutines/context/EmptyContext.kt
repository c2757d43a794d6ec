/*
 * Holds no elements: lookups return null, fold returns the initial value, plus returns its
 * argument, and minusKey returns itself.
 */
package coroutines.context

import java.io.Serializable

object EmptyContext : CoroutineContext, Serializable {

    /**
     * 0 as hash; it is the context with no elements.
     */
    override fun hashCode(): Int = 0

    override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R = initial

    override fun <E: ContextElement> get(key: ContextKey<E>): E? = null

    override fun plus(context: CoroutineContext): CoroutineContext = context


    override fun minusKey(key: ContextKey<*>): CoroutineContext = this

    override fun toString(): String = "EmptyCoroutineContext"
}
