/*
 * Stand-in for Coil's drawable-to-bitmap converter (DrawableDecoderService, internal to Coil): draws the drawable into a bitmap of the requested size, or of its own
 * size when the request has none.
 */
package decode

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import coil.size.PixelSize
import coil.size.Scale
import coil.size.Size

class DrawableDecoderService {
    /**
     * Ignores scale and allowInexactSize, stretching to the size; Coil scales preserving aspect
     * ratio.
     */
    fun convert(drawable: Drawable, config: Bitmap.Config, size: Size, scale: Scale, allowInexactSize: Boolean): Bitmap {
        val width = (size as? PixelSize)?.width ?: drawable.intrinsicWidth.coerceAtLeast(1)
        val height = (size as? PixelSize)?.height ?: drawable.intrinsicHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, config)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        return bitmap
    }
}
