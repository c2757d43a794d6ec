// Stand-in for WorkManager's Logger and Data.
package work

import android.util.Log

class WorkData(@JvmField val values: Map<String, Any?>) {
    override fun toString(): String = "Data $values"
}

class WorkLogger private constructor() {
    /**
     * Always logs, unlike WorkManager's logger, which drops debug lines unless its logging level
     * is DEBUG or lower.
     */
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun warning(tag: String, message: String) {
        Log.w(tag, message)
    }

    fun error(tag: String, message: String, errors: Array<Throwable>) {
        Log.e(tag, message, errors.firstOrNull())
    }

    companion object {
        private val INSTANCE = WorkLogger()

        @JvmStatic
        fun get(): WorkLogger = INSTANCE
    }
}
