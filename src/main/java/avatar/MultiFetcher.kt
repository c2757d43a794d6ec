package avatar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.net.Uri
import android.webkit.MimeTypeMap
import v2.m_2

/**
 * Fetcher whose [kind] selects what it loads: avatars (0), asset URIs (1),
 * content URIs (2) or drawables (any other value).
 */
public class MultiFetcher(
    @JvmField public val target: Any,
    @JvmField public val kind: Int
) : x2.d_2<Any> {

    /**
     * Secondary constructor for the kinds that cast target to Context (0, 1 and 2).
     */
    public constructor(
        context: Context,
        kind: Int
    ) : this(context as Any, kind)

    /**
     * Kind 1 accepts only file URIs whose first path segment is "android_asset". Kinds 0 and other
     * values accept any data. Kinds 1 and 2 throw ClassCastException when data is not a Uri.
     */
    override fun a(data: Any): Boolean {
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
                return true
            }
        }
    }

    /**
     * Kind 0 keys on the avatar's data string and kinds 1 and 2 on the URI string. Drawables get
     * no key.
     */
    override fun b(data: Any): String? {
        when (this.kind) {
            0 -> {
                val ad = data as Avatar
                AdsRegistry.getAdLoader(target as Context)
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
                return null
            }
        }
    }

    override suspend fun c(
        pool: t2.a_2,
        data: Any,
        size: D2.f_2,
        options: m_2
    ): x2.a {
        when (this.kind) {
            0 -> {
                return fetchSuspend(data as Avatar, size, options)
            }
            1 -> {
                val uri = data as Uri
                // Path inside the assets folder, without the leading "android_asset" segment.
                val pathSegments = uri.pathSegments.drop(1).joinToString("/")
                val context = target as Context

                val source = o9.b_2.c(o9.b_2.l(context.assets.open(pathSegments)))
                val mimeType = H2.c_2.a(MimeTypeMap.getSingleton(), pathSegments)

                return x2.j_2(source, mimeType, 3)
            }
            2 -> {
                val uri = data as Uri
                val context = target as Context

                val authority = uri.authority
                // Contact display photos are read through an asset file descriptor. Other content
                // URIs are read through openInputStream. A null stream from either raises
                // IllegalStateException.
                val inputStream = if (authority == "com.android.contacts" &&
                    uri.lastPathSegment == "display_photo") {
                    // Contact photo
                    context.contentResolver.openAssetFileDescriptor(uri, "r")?.createInputStream()
                        ?: error("Unable to find a contact photo associated with '$uri'.")
                } else {
                    context.contentResolver.openInputStream(uri)
                        ?: error("Unable to open '$uri'.")
                }

                val source = o9.b_2.c(o9.b_2.l(inputStream))
                // The MIME type is null when the resolver doesn't report one.
                val mimeType = context.contentResolver.getType(uri)
                return x2.j_2(source, mimeType, 3)
            }
            else -> {
                val drawable = data as Drawable
                val context = options.a

                // Vector drawables are rasterized into a bitmap.
                val isVectorDrawable = drawable is U1.q_2 || drawable is VectorDrawable

                val result = if (isVectorDrawable) {
                    // For drawables, target must be an r4.a_2, so the Context constructor can't
                    // serve this kind.
                    val bitMapPool = target as r4.a_2

                    val bitmap = bitMapPool.b(
                        drawable, options.b, size, options.c, options.d)

                    BitmapDrawable(context.resources, bitmap)
                } else
                    drawable

                return x2.b_2(result, isVectorDrawable, 2)
            }
        }
    }

    public suspend fun fetchSuspend(
        da: Avatar,
        size: D2.f_2,
        options: m_2
    ): x2.b_2 {
        // Only a D2.c_2 size supplies a dimension. Any other size gives 0, which makes avatarSize
        // negative whenever there is a border.
        val outSize = if (size is D2.c_2) {
            size.b
        } else {
            0
        }

        val context = options.a
        val resources = context.resources

        val adLoader = AdsRegistry.getAdLoader(target as Context)

        // The border takes space on both sides. For example, 100 minus 2 × 4 gives 92.
        val avatarSize = outSize - (da.borderWidth * 2)

        // The composed bitmap may be null, and it is still wrapped.
        val result = adLoader.composeAvatar(da, avatarSize) as Bitmap?

        val drawable = BitmapDrawable(resources, result)
        val dataSource = false

        return x2.b_2(drawable, dataSource, 2)
    }
}
