// Stand-in for savedstate's keyOrValueNotFoundError (internal to savedstate).
package savedstate

object SavedStateErrors {
    @JvmStatic
    fun keyOrValueNotFoundError(key: String): Nothing =
        throw IllegalArgumentException("No valid saved state was found for the key '$key'. It may be missing, null, or not of the expected type.")
}
