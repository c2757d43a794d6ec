package avatar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import coil.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import okhttp3.Headers.Companion.toHeaders
import kotlin.coroutines.coroutineContext
import io.getstream.avatarview.coil.AvatarImageLoaderFactory

/**
 * Returns null when the loaded drawable isn't a BitmapDrawable.
 */
public suspend fun Context.loadBitmap(
    onError: Function2<*, *, *>,
    onSuccess: Function2<*, *, *>,
    data: Any?,
): Bitmap? = withContext(Dispatchers.IO) {
    val imageLoader = AdsRegistry.getImageLoader(this@loadBitmap)

    val builder = ImageRequest.Builder(this@loadBitmap)
    builder.headers(emptyMap<String, String>().toHeaders())
    builder.listener(AvatarImageLoaderFactory(5, onError, onSuccess))
    builder.data(data)
    val request = builder.build()

    // Bind the request to the current job when it has a target view.
    val target = request.target
    if (target != null) {
        // The !! throws unless the coroutine context holds a Job; Coil itself ties a view
        // target's request to that job when it executes.
        coroutineContext[Job]!!
    }

    val result = withContext(Dispatchers.Main.immediate) { imageLoader.execute(request) }

    (result.drawable as? BitmapDrawable)?.bitmap
}
