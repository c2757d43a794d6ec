/*
 * Declares the tagged logging interface that DebugLogger implements, plus static helpers that Java
 * code can call.
 */
package logging

import android.util.Log

/**
 * One name for two loggers: the family screens' debug log (log(tag, message), with concat), and,
 * through the static log(message, level, type, report), the AdColony SDK's logger, whose messages
 * at or under the level go to logcat.
 */
interface Logger {
    fun log(tag: String, message: String)

    companion object {
        @JvmStatic
        fun concat(first: String, second: String) = first + second

        @JvmStatic
        fun log(message: String, level: Int, type: Int, report: Boolean) {
            // Every call prints, and level only picks the priority: 0 gives DEBUG, any other value
            // WARN.
            Log.println(if (level == 0) Log.DEBUG else Log.WARN, "AdColony", message)
        }
    }
}
