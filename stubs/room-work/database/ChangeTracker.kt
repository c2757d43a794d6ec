// Stand-in for Room's InvalidationTracker as its refresh task reads it (Room is not a dependency
// here), over a platform SQLiteDatabase.
package database

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteStatement
import sqlquery.RawQuery
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantReadWriteLock

class ChangeTracker(@JvmField val database: RoomDatabase) {
    @JvmField val pendingRefresh = AtomicBoolean(false)
    @JvmField val observers = LinkedHashMap<Any, ObserverWrapper>().entries
    /**
     * Compiled when the tracker is built, so room_table_modification_log must already exist then
     * or compileStatement throws; Room compiles it later, while initialising.
     */
    @JvmField val cleanupStatement: SQLiteStatement =
        database.openHelper.writable().delegate.compileStatement("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1")

    fun ensureInitialized(): Boolean = database.openHelper.writable().delegate.isOpen

    class RoomDatabase(sqlite: SQLiteDatabase) {
        @JvmField val closeLock = ReentrantReadWriteLock()
        @JvmField val openHelper = OpenHelper(Writable(sqlite))
        @JvmField var writeAheadLogging = false

        fun query(query: RawQuery): Cursor = openHelper.writable().delegate.rawQuery(query.sql, null)
    }

    class OpenHelper(private val writable: Writable) {
        fun writable(): Writable = writable
    }

    class Writable(@JvmField val delegate: SQLiteDatabase) {
        fun beginTransaction() = delegate.beginTransaction()
        fun setTransactionSuccessful() = delegate.setTransactionSuccessful()
        fun endTransaction() = delegate.endTransaction()
    }
}

/** An observer with the tables it watches; it hears which of them were invalidated. */
class ObserverWrapper(@JvmField val tableIds: IntArray, private val onInvalidated: (Set<Int>) -> Unit) {
    fun notifyByTableInvalidStatus(invalidatedTableIds: Set<Int>) {
        val changed = tableIds.filter { it in invalidatedTableIds }.toSet()
        // Hands the observer table ids, unlike Room's wrapper, which passes the invalidated table
        // names.
        if (changed.isNotEmpty()) onInvalidated(changed)
    }
}
