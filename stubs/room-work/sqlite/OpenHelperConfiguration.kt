/*
 * Stand-in for androidx.sqlite's open-helper Configuration (dead code):
 * context, database name, callback and the no-backup flag.
 */
package sqlite

import android.content.Context

class OpenHelperConfiguration(@JvmField val context: Context?, @JvmField val name: String?, @JvmField val callback: Any?, @JvmField val useNoBackupDirectory: Boolean)
