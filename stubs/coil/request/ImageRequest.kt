// Stand-in for Coil 1.x's request types (Coil is not a dependency here): the request, its
// listener, the success metadata and the default request options.
package request

open class ImageRequest(@JvmField val data: Any?)

class SuccessMetadata(@JvmField val memoryCacheKey: String?, @JvmField val isSampled: Boolean)

interface RequestListener {
    fun onStarted(request: ImageRequest) {}
    fun onCompleted(request: ImageRequest) {}
    fun onError(request: ImageRequest, e: Throwable) {}
    fun onMetadata(request: ImageRequest, metadata: SuccessMetadata) {}
}

/** Default options; copy replaces the transition factory, as Coil's copy$default does with its mask. */
data class DefaultRequestOptions(val transitionFactory: Any? = null) {
    companion object {
        @JvmStatic
        fun copy(options: DefaultRequestOptions, transitionFactory: Any?, mask: Int): DefaultRequestOptions =
            if (mask and 2 != 0) options else options.copy(transitionFactory = transitionFactory)
    }
}
