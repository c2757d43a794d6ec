// Stand-in for Room's RoomDatabase (Room is not a dependency here): its callbacks, and transactions
// on the platform database it opened.
package room

import android.database.sqlite.SQLiteDatabase

open class RoomDb(@JvmField val callbacks: List<Any?>? = null) : persistence.BaseDatabase {
    @JvmField
    var sqlite: SQLiteDatabase? = null

    /**
     * Throws on the main thread even where Room, built to allow main-thread queries, would return.
     */
    override fun b() {
        check(android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) { "Cannot access database on the main thread" }
    }

    override fun c() = checkNotNull(sqlite).beginTransaction()

    override fun h() = checkNotNull(sqlite).setTransactionSuccessful()

    override fun f() = checkNotNull(sqlite).endTransaction()
}
