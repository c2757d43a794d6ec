/*
 * Stand-in for androidx.sqlite's SupportSQLiteOpenHelper (dead code).
 */
package sqlite

interface OpenHelper
