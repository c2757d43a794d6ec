/*
 * Keeps one process-wide InHouseAdLoader and one ImageLoader. Each is built under a lock on this
 * object the first time its getter runs, and the same instance is returned after that. The image
 * loader comes from a stored AvatarImageLoaderFactory, which is created only if none was assigned.
 * The request-listener callbacks do nothing.
 */
package avatar

import android.content.Context
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.ImageResult
import io.getstream.avatarview.coil.AvatarImageLoaderFactory

/**
 * Holds the shared ad loader and image loader, created on first use.
 */
object AdsRegistry : ImageRequest.Listener {

    @JvmField
    var adLoader: InHouseAdLoader? = null

    @JvmField
    var imageLoader: ImageLoader? = null

    @JvmField
    var imagePipelineFactory: AvatarImageLoaderFactory? = null

    fun getAdLoader(context: Context): InHouseAdLoader = adLoader ?: synchronized(this) {
        // The second null check inside the lock stops two threads that both saw null from building
        // two loaders.
        adLoader ?: InHouseAdLoader(context.applicationContext).also { adLoader = it }
    }

    fun getImageLoader(context: Context): ImageLoader = imageLoader
        ?: synchronized(this) {

            imageLoader ?: (imagePipelineFactory ?: AvatarImageLoaderFactory(context, 4).also { imagePipelineFactory = it })
                .newImageLoader().also { imageLoader = it }
        }


    override fun onStart(producerContext: ImageRequest) {


    }

    override fun onCancel(producerContext: ImageRequest) {


    }

    override fun onError(producerContext: ImageRequest, throwable: Throwable) {

    }

    override fun onSuccess(producerContext: ImageRequest, metadata: ImageResult.Metadata) {

    }
}
