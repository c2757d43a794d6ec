/*
 * Three stateless steps, of which only process allocates a new bitmap.
 */
package app.bitmap

import android.graphics.Bitmap
import android.widget.ImageView
import app.ads.webview.ProxyAdapter

// The steps BitmapProcessor runs: the filter pass works on its own copy, the extra pass keeps the
// picture as it is, and the result is shown in the holder's image view.
object BitmapFilters {
    /**
     * The copy is mutable. A bitmap whose config is null is copied as ARGB_8888.
     */
    fun process(bitmap: Bitmap): Bitmap = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, true)
}

fun BitmapTransform(bitmap: Bitmap): Bitmap = bitmap

/**
 * A target that isn't an ImageView is left untouched.
 */
fun ImageApplier(iv: ProxyAdapter, bitmap: Bitmap) {
    (iv.target as? ImageView)?.setImageBitmap(bitmap)
}
