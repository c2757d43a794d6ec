/*
 * Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper under the name the app uses (dead code).
 */
package Q1

import android.content.Context

class e_2(val context: Context, val name: String, val callback: A0.t_2, val noBackup: Boolean) : P1.b_2
