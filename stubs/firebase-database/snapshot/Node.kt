// Stand-in for the Firebase Realtime Database's snapshot nodes (firebase-database is not served):
// a node is a leaf value or a sorted map of children; EmptyNode is the node with neither.
package snapshot

import dbcore.Path

data class ChildKey(val key: String) : Comparable<ChildKey> {
    /**
     * Uses plain string order, so "10" sorts before "9", while the SDK's ChildKey sorts integer
     * keys numerically and ahead of other keys.
     */
    override fun compareTo(other: ChildKey): Int = key.compareTo(other.key)
}

data class NamedNode(val name: ChildKey, val node: Node)

open class Node(
    private val children: Map<ChildKey, Node> = emptyMap(),
    private val leafValue: Any? = null
) : Iterable<NamedNode> {
    fun isLeaf(): Boolean = leafValue != null

    fun isEmpty(): Boolean = leafValue == null && children.isEmpty()

    fun immediateChild(key: ChildKey): Node = children[key] ?: EmptyNode.INSTANCE

    fun childAt(path: Path): Node = path.keys.fold(this) { node, key -> node.immediateChild(key) }

    fun withChild(key: ChildKey, node: Node): Node {
        val updated = java.util.TreeMap(children)
        if (node.isEmpty()) updated.remove(key) else updated[key] = node
        return if (updated.isEmpty()) EmptyNode.INSTANCE else Node(updated)
    }

    fun toValue(exportFormat: Boolean): Any? = value(exportFormat)

    fun value(exportFormat: Boolean): Any? = leafValue ?: children.entries.associate { it.key.key to it.value.value(exportFormat) }

    override fun iterator(): Iterator<NamedNode> = children.entries.map { NamedNode(it.key, it.value) }.iterator()
}

class EmptyNode private constructor() : Node() {
    companion object {
        @JvmField
        val INSTANCE = EmptyNode()
    }
}

object BlankNode {
    @JvmField
    val EMPTY: Node = EmptyNode.INSTANCE
}

class IndexedNode(@JvmField val node: Node)
