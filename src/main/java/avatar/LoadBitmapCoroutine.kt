package avatar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import okhttp3.Headers.Companion.toHeaders
import kotlin.coroutines.coroutineContext

/**
 * Returns null when the loaded drawable isn't a BitmapDrawable.
 */
public suspend fun Context.loadBitmap(
    onError: Function2<*, *, *>,
    onSuccess: Function2<*, *, *>,
    data: Any?,
): Bitmap? = e9.z_2.D(e9.I_2.a) {
    val imageLoader = AdsRegistry.getImageLoader(this@loadBitmap)

    val builder = C2.f_2(this@loadBitmap)
    builder.b(emptyMap<String, String>().toHeaders())
    builder.e = A0.t_2(5, onError, onSuccess)
    builder.c = data
    val request = builder.a()

    // Bind the request to the current job when it has a target view.
    val target = request.c
    if (target != null) {
        // The !! throws unless the coroutine context holds an element under e9.b0_2.b.
        H2.c_2.b(target.b).a(coroutineContext[e9.b0_2.b]!!)
    }

    val result = e9.z_2.D(j9.p_2.a.f, s2.d_2(imageLoader, request, null)) as C2.j_2

    (result.a() as? BitmapDrawable)?.bitmap
}
