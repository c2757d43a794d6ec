// Stand-in for savedstate's keyOrValueNotFoundError, under a scrambled name in the glide package.
package com.bumptech.glide

object d_2 {
    @JvmStatic
    fun o(key: String): Nothing =
        throw IllegalArgumentException("No valid saved state was found for the key '$key'. It may be missing, null, or not of the expected type.")
}
