/*
 * Implements the fold step used by context toString (kind 0) and by plus (any other kind).
 */
package coroutines.context

class ContextFoldOperation(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // kind 0: joins the elements for toString
            0 -> {
                val acc = p1 as String
                val element = p2 as ContextElement
                // The first element gets no leading comma: "" then A gives "A", and then B gives
                // "A, B".
                if (acc.length == 0) {
                    element.toString()
                } else {
                    acc + ", $element"
                }
            }
            // otherwise: adds an element, keeping the interceptor outermost
            else -> {
                val acc = p1 as CoroutineContext
                val element = p2 as ContextElement
                val key = element.key
                // Removing the key first makes the new element replace a same-keyed one.
                val minus = acc.minusKey(key)
                if (minus === EmptyContext) {
                    element
                } else {
                    val interceptor = minus[ContinuationInterceptorKey] as ContinuationInterceptorElement?
                    if (interceptor == null) {
                        CombinedContext(element, minus)
                    } else {
                        val left = minus.minusKey(ContinuationInterceptorKey)
                        if (left === EmptyContext) CombinedContext(interceptor, element)
                        else CombinedContext(interceptor, CombinedContext(element, left))
                    }
                }
            }
        }
    }
}
