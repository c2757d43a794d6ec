/*
 * Implements Coil's Fetcher for four sources chosen by kind: avatars composed by the ad loader,
 * files under android_asset, content URIs, and in-memory drawables. Coil calls handles to test the
 * data, key for a memory-cache key, then fetch. Stream sources come back as SourceResults tagged
 * DISK and are decoded later. Avatars and drawables come back as finished DrawableResults tagged
 * MEMORY.
 */
package avatar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import coil.bitmap.BitmapPool
import coil.decode.DataSource
import coil.decode.Options
import decode.DrawableDecoderService
import coil.fetch.DrawableResult
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.fetch.SourceResult
import coil.size.PixelSize
import coil.size.Size
import okio.buffer
import okio.source

/**
 * Fetcher whose [kind] selects what it loads: avatars (0), asset URIs (1),
 * content URIs (2) or drawables (any other value).
 */
public class MultiFetcher(
    @JvmField public val target: Any,
    @JvmField public val kind: Int
) : Fetcher<Any> {

    /**
     * This constructor only widens the Context to Any, which fits kinds 0 to 2 because their code
     * casts target back to Context.
     */
    public constructor(
        context: Context,
        kind: Int
    ) : this(context as Any, kind)

    override fun handles(data: Any): Boolean {
        when (this.kind) {
            0 -> {
                return true
            }
            1 -> {
                val uri = data as Uri
                return uri.scheme == "file" &&
                    uri.pathSegments.firstOrNull() == "android_asset"
            }
            2 -> {
                return (data as Uri).scheme == "content"
            }
            else -> {
                // The avatar kind and the drawable kind accept any data, so wrongly typed data
                // fails later at the cast in key or fetch.
                return true
            }
        }
    }

    override fun key(data: Any): String? {
        when (this.kind) {
            0 -> {
                val ad = data as Avatar
                AdsRegistry.getAdLoader(target as Context)
                // The avatar's data string is the key, so avatars with equal data share a key even
                // when their borders differ.
                return ad.data.toString()
            }
            1 -> {
                val uri = data as Uri
                return uri.toString()
            }
            2 -> {
                val uri = data as Uri
                return uri.toString()
            }
            else -> {
                // A null key tells Coil not to store the result in its memory cache.
                return null
            }
        }
    }

    override suspend fun fetch(
        pool: BitmapPool,
        data: Any,
        size: Size,
        options: Options
    ): FetchResult {
        when (this.kind) {
            0 -> {
                return fetchSuspend(data as Avatar, size, options)
            }
            1 -> {
                val uri = data as Uri
                // Path inside the assets folder, without the leading "android_asset" segment.
                val pathSegments = uri.pathSegments.drop(1).joinToString("/")
                val context = target as Context

                val source = context.assets.open(pathSegments).source().buffer()
                // The extension is the text after the last dot, so icons/a.png gives png. A name
                // with no dot passes the whole path as the extension.
                val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(pathSegments.substringAfterLast('.'))

                return SourceResult(source, mimeType, DataSource.DISK)
            }
            2 -> {
                val uri = data as Uri
                val context = target as Context

                val authority = uri.authority
                // Contact display photos are read through an asset file descriptor, and other
                // content URIs through openInputStream. Either way, a null from the resolver
                // becomes IllegalStateException.
                val inputStream = if (authority == "com.android.contacts" &&
                    uri.lastPathSegment == "display_photo") {
                    // Contact photo
                    context.contentResolver.openAssetFileDescriptor(uri, "r")?.createInputStream()
                        ?: error("Unable to find a contact photo associated with '$uri'.")
                } else {
                    context.contentResolver.openInputStream(uri)
                        ?: error("Unable to open '$uri'.")
                }

                val source = inputStream.source().buffer()
                val mimeType = context.contentResolver.getType(uri)
                return SourceResult(source, mimeType, DataSource.DISK)
            }
            else -> {
                val drawable = data as Drawable
                val context = options.context

                // Vector drawables are rasterized into a bitmap.
                val isVectorDrawable = drawable is VectorDrawableCompat || drawable is VectorDrawable

                val result = if (isVectorDrawable) {
                    // For drawables, target must be a DrawableDecoderService, so the Context constructor can't
                    // serve this kind.
                    val bitMapPool = target as DrawableDecoderService

                    val bitmap = bitMapPool.convert(
                        drawable, options.config, size, options.scale, options.allowInexactSize)

                    BitmapDrawable(context.resources, bitmap)
                } else
                    drawable

                // The flag marks the result as sampled only when a vector was rasterized at the
                // requested size.
                return DrawableResult(result, isVectorDrawable, DataSource.MEMORY)
            }
        }
    }

    public suspend fun fetchSuspend(
        da: Avatar,
        size: Size,
        options: Options
    ): DrawableResult {
        // Only a PixelSize supplies a dimension. Any other size gives 0, which makes avatarSize
        // negative whenever there is a border.
        val outSize = if (size is PixelSize) {
            size.width
        } else {
            0
        }

        val context = options.context
        val resources = context.resources

        val adLoader = AdsRegistry.getAdLoader(target as Context)

        // For example, a PixelSize 100 wide with border width 4 gives 100 - 8 = 92. Only the width
        // is read.
        val avatarSize = outSize - (da.avatarBorderWidth * 2)

        val result = adLoader.composeAvatar(da, avatarSize) as Bitmap?

        val drawable = BitmapDrawable(resources, result)
        // This flag is always false, so the composed avatar is never reported as sampled.
        val dataSource = false

        return DrawableResult(drawable, dataSource, DataSource.MEMORY)
    }
}
