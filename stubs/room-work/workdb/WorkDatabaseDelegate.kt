// Stand-in for WorkManager's Room open-helper delegate. Not WorkManager: it holds no schema, so
// validation checks that WorkManager's tables exist, and creating them is not supported.
package workdb

import sqlite.SqlDatabase

class WorkDatabaseDelegate(@JvmField val database: Any?) {
    class ValidationResult(@JvmField val isValid: Boolean, @JvmField val expectedFoundMsg: String?)

    companion object {
        private val TABLES = listOf("Dependency", "WorkSpec", "WorkTag", "SystemIdInfo", "WorkName", "WorkProgress", "Preference")

        /**
         * A table with the wrong columns still passes here, unlike WorkManager's generated
         * delegate, which also compares columns, foreign keys and indices.
         */
        @JvmStatic
        fun onValidateSchema(db: SqlDatabase): ValidationResult {
            val found = HashSet<String>()
            db.query("SELECT name FROM sqlite_master WHERE type = 'table'").use { cursor ->
                while (cursor.moveToNext()) found.add(cursor.getString(0))
            }
            val missing = TABLES.filter { it !in found }
            return ValidationResult(missing.isEmpty(), if (missing.isEmpty()) null else "missing tables $missing")
        }

        @JvmStatic
        fun createAllTables(db: SqlDatabase) {
            throw UnsupportedOperationException("WorkManager's schema is not part of this stand-in")
        }
    }
}
