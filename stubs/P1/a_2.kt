/*
 * Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Factory under the name the app uses. Only
 * dead code in avatar.InHouseAdLoader implements it.
 */
package P1

interface a_2 {
    fun b(config: I2.R0_2): b_2
}
