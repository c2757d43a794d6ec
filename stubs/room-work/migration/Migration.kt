// Stand-in for Room's Migration: one step from startVersion to endVersion.
package migration

import sqlite.SqlDatabase

abstract class Migration(@JvmField val startVersion: Int, @JvmField val endVersion: Int) {
    abstract fun migrate(db: SqlDatabase)
}
