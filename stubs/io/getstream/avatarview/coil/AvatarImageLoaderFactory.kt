/*
 * Stand-in for avatarview-coil's AvatarImageLoaderFactory (not served): the factory of the
 * avatar image loader (kind 4, which registers the app's avatar fetcher with Coil) and a Coil
 * request listener that forwards errors and successes (kind 5). It also serves as the database
 * open-helper callback that dead SQLite code passes around.
 */
package io.getstream.avatarview.coil

import android.content.Context
import avatar.Avatar
import avatar.MultiFetcher
import coil.ImageLoader
import coil.fetch.Fetcher
import coil.request.ImageRequest
import coil.request.ImageResult

class AvatarImageLoaderFactory private constructor(
    @JvmField val kind: Int,
    @JvmField val context: Any?,
    private val onError: Function2<*, *, *>?,
    private val onSuccess: Function2<*, *, *>?
) : ImageRequest.Listener {

    constructor(context: Context, kind: Int) : this(kind, context, null, null)

    constructor(kind: Int, onError: Function2<*, *, *>, onSuccess: Function2<*, *, *>) : this(kind, null, onError, onSuccess)

    /** A Coil image loader that also fetches avatars. */
    @Suppress("UNCHECKED_CAST")
    fun newImageLoader(): ImageLoader {
        val context = this.context as Context
        return ImageLoader.Builder(context)
            .componentRegistry { add(MultiFetcher(context, 0) as Fetcher<Avatar>, Avatar::class.java) }
            .build()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onError(request: ImageRequest, throwable: Throwable) {
        (onError as? (Any, Any) -> Any?)?.invoke(request, throwable)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {
        (onSuccess as? (Any, Any) -> Any?)?.invoke(request, metadata)
    }
}
