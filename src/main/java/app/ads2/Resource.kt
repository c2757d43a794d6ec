package app.ads2

/**
 * The payload is untyped, so callers must cast data themselves.
 */
data class Resource(val status: Status, val data: Any?, val message: String?) {

    companion object
}
