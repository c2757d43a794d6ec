/*
 * Stand-in for androidx.sqlite's SupportSQLiteOpenHelper under the name the app uses (dead code).
 */
package P1

interface b_2
