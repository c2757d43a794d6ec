// Stand-in for the Firebase Realtime Database's Path and its write-tree types (firebase-database
// is not served). Path is a list of child keys; the others are the types the copied code reads.
package dbcore

import dbutil.ImmutableTree
import media.Clock
import snapshot.ChildKey
import snapshot.Node

/**
 * There is no equals or hashCode, so two paths with the same keys are unequal here, unlike the
 * SDK's Path.
 */
class Path(val keys: List<ChildKey>) {
    constructor(key: ChildKey) : this(listOf(key))

    fun childPath(other: Path): Path = Path(keys + other.keys)

    fun childKey(key: ChildKey): Path = Path(keys + key)

    fun isEmpty(): Boolean = keys.isEmpty()

    fun toWireFormat(): String = toString()

    /**
     * An empty path throws NoSuchElementException here, where the SDK's Path.getBack returns null.
     */
    fun back(): ChildKey = keys.last()

    /** Whether other lies at or under this path. */
    fun contains(other: Path): Boolean = other.keys.size >= keys.size && other.keys.subList(0, keys.size) == keys

    override fun toString(): String = if (keys.isEmpty()) "/" else keys.joinToString("/", "/") { it.key }
}

interface CompoundWrite {
    val tree: ImmutableTree

    fun completeNodeAt(path: Path): Node?

    fun childWrite(path: Path): CompoundWrite

    fun applyTo(node: Node): Node
}

interface WriteTree {
    val visibleWrites: Any

    fun collectEvents(error: dbapi.DatabaseError?): List<*>
}

interface WriteRecord {
    val writeId: Long
    val path: Path
}

interface SyncTree {
    val persistence: Persistence

    fun ackUserWrite(writeId: Long, revert: Boolean, clock: Clock): List<*>

    interface Persistence {
        fun runInTransaction(callable: java.util.concurrent.Callable<*>): Any?
    }
}

interface Repo {
    val operationLogger: Any
    val syncTree: Any
    val serverClock: Any

    fun rerunTransactions(path: Path)

    fun postEvents(events: List<*>)
}

/** Acknowledges a write: asks the sync tree's persistence for the events the acknowledgement raises. */
class AckWriteCallable(
    @JvmField val syncTree: SyncTree,
    @JvmField val writeId: Long,
    @JvmField val revert: Boolean,
    @JvmField val clock: Clock
) : java.util.concurrent.Callable<List<*>> {
    override fun call(): List<*> = syncTree.ackUserWrite(writeId, revert, clock)
}
