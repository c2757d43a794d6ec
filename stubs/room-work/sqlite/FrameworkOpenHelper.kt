/*
 * Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper (dead code).
 */
package sqlite

import android.content.Context

class FrameworkOpenHelper(val context: Context, val name: String, val callback: io.getstream.avatarview.coil.AvatarImageLoaderFactory, val noBackup: Boolean) : OpenHelper
