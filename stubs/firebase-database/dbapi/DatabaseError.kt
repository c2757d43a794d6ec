// Stand-in for the Firebase Realtime Database's public API types (firebase-database is not
// served): DatabaseError from a server status, and DataSnapshot's path.
package dbapi

import dbcore.Path

class DatabaseError(@JvmField val code: Int, @JvmField val message: String) {
    override fun toString(): String = "DatabaseError: $message"

    companion object {
        private val CODES = mapOf(
            "datastale" to -1, "failure" to -2, "data_stale" to -1, "permission_denied" to -3,
            "disconnected" to -4, "expired_token" to -6, "invalid_token" to -7, "maxretries" to -8,
            "overriddenbyset" to -9, "unavailable" to -10, "network_error" to -24, "write_canceled" to -25
        )

        @JvmStatic
        fun fromStatus(status: String, reason: String?): DatabaseError {
            val code = CODES[status.lowercase()] ?: -999
            // A null reason gives the status itself, where the SDK gives its stock message for the
            // code.
            return DatabaseError(code, reason ?: status)
        }
    }
}

interface DataSnapshot {
    val path: Path
}
