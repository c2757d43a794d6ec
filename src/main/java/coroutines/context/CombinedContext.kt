/*
 * Holds a non-empty coroutine context as a left-leaning chain, where each node keeps one element
 * and the rest of the context to its left, and the chain ends in a bare element. Lookups walk
 * leftward from the newest node, and fold visits the oldest element first. Adding goes through
 * ContextFoldOperation kind 1, which replaces any element with the same key, and minusKey rebuilds
 * only the nodes that change.
 */
package coroutines.context

import java.io.Serializable

class CombinedContext(val element: ContextElement, val left: CoroutineContext): CoroutineContext, Serializable {

    override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R {
        // Folds left first and then applies this node's element, so elements arrive oldest-first.
        return operation(left.fold<R>(initial, operation), element)
    }

    override fun <E : ContextElement> get(key: ContextKey<E>): E? {
        var cur: CombinedContext = this
        while (true) {
            // The first node, counting from the right, whose element answers the key wins.
            cur.element[key]?.let { return it }
            val next = cur.left

            // At the end of the chain, left is a single element and is asked directly.
            if (next !is CombinedContext) return next[key]
            cur = next
        }
    }

    /**
     * A sum does not depend on order, which fits equals matching by key rather than by position.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    /**
     * If this element has the key, the result is just left; otherwise the key is removed from
     * left, this node is reused when nothing changed, and it collapses to the bare element when
     * left becomes empty.
     */
    override fun minusKey(key: ContextKey<*>): CoroutineContext = element[key]?.let { left }?: left.minusKey(key).let { newLeft ->
        if (newLeft === left) this
        else if (newLeft === EmptyContext) element
        else CombinedContext(element, newLeft)
    }

    /**
     * Each element of the added context is folded into this one at a time.
     */
    override fun plus(context: CoroutineContext): CoroutineContext = if (context === EmptyContext) this else context.fold<CoroutineContext>(this, ContextFoldOperation(1) as (CoroutineContext, ContextElement) -> CoroutineContext)


    override fun equals(other: Any?): Boolean = this === other || other is CombinedContext && run {
        // Both counts start at 2 because a chain always has a head node plus a bare tail element;
        // contexts of different sizes are unequal.
        var size = 2
        var cur = other.left
        while (true) {
            if (cur !is CombinedContext) break
            size++
            cur = cur.left
        }
        var nesting = 2
        var cur2 = this.left
        while (true) {
            if (cur2 !is CombinedContext) break
            nesting++
            cur2 = cur2.left
        }
        if (nesting != size) return@run false

        // With equal sizes, each element here must be found by key in other and be equal to it, so
        // [A, B] equals [B, A].
        var cur3: CombinedContext = this
        while (true) {
            val element = cur3.element
            if (other[element.key] != element) return@run false
            val left = cur3.left
            if (left !is CombinedContext) return@run other[(left as ContextElement).key] == left

            cur3 = left
        }
        true
    }

    /**
     * Yields the elements oldest-first, for example "[A, B]".
     */
    override fun toString(): String = "[" + fold("", ContextFoldOperation(0) as (String, ContextElement) -> String) + "]"

}
