// Stand-in for Room's SupportSQLiteDatabase (Room is not a dependency here), over a platform
// SQLiteDatabase.
package sqlite

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

open class SqlDatabase(@JvmField val database: SQLiteDatabase) {
    fun execSql(sql: String) = database.execSQL(sql)

    fun query(sql: String): Cursor = database.rawQuery(sql, null)
}
