/*
 * Stand-in for androidx.sqlite's open-helper Configuration under the name the app uses (dead code):
 * context, database name, callback and the no-backup flag.
 */
package I2

import android.content.Context

class R0_2(@JvmField val c: Context?, @JvmField val d: String?, @JvmField val f: Any?, @JvmField val b: Boolean)
