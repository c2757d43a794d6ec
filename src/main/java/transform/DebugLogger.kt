/*
 * Logger implementation that forwards each message to Log.d under the caller's tag.
 */
package transform

import android.util.Log
import logging.Logger

/** A Logger that writes to the debug log. */
class DebugLogger(kind: Int) : Logger {
    override fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
