/*
 * Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Factory. Only
 * dead code in avatar.InHouseAdLoader implements it.
 */
package sqlite

interface OpenHelperFactory {
    fun create(config: OpenHelperConfiguration): OpenHelper
}
