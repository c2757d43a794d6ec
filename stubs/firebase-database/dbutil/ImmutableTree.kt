// Stand-in for the Firebase Realtime Database's utility types: ImmutableTree (a value and child
// subtrees), Assertions and the write predicate.
package dbutil

import snapshot.ChildKey

class ImmutableTree(@JvmField val value: Any?, @JvmField val children: Map<ChildKey, ImmutableTree> = emptyMap()) {
    fun isEmpty(): Boolean = value == null && children.isEmpty()
}

object Assertions {
    @JvmStatic
    fun hardAssert(message: String, condition: Boolean) {
        if (!condition) throw AssertionError("hardAssert failed: $message")
    }
}

interface Predicate {
    fun matches(o: Any?): Boolean
}
