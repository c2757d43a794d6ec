/*
 * Success step of background removal: SuccessListenerAdapter passes the segmentation result here,
 * and the edited photo goes on through callback.
 */
package app.removal

import android.graphics.Bitmap
import android.graphics.Color
import com.google.mlkit.vision.segmentation.SegmentationMask

/**
 * Applies a segmentation mask to the photo: pixels the mask does not hold as foreground (confidence
 * under one half) become transparent. The photo with its background removed goes to callback.
 */
class DetectionSuccessHandler(kind: Int, private val bitmap: Bitmap, private val callback: (Bitmap?) -> Unit) {
    fun onSuccess(result: Any?) {
        val mask = result as SegmentationMask
        val buffer = mask.buffer
        // Rewinding starts at the first confidence, so the loop reads one float per pixel in row
        // order even if the buffer was read before.
        buffer.rewind()
        val pixels = IntArray(mask.width * mask.height)
        // Stride and size come from the mask, so the bitmap must be at least mask-sized; the photo
        // itself is edited, so it must be mutable.
        bitmap.getPixels(pixels, 0, mask.width, 0, 0, mask.width, mask.height)
        for (i in pixels.indices) {
            // Example: confidence 0.3 clears the pixel, while 0.5 keeps it.
            if (buffer.getFloat() < 0.5f) pixels[i] = Color.TRANSPARENT
        }
        // Marks the bitmap as having alpha so the cleared pixels draw as transparent.
        bitmap.setHasAlpha(true)
        bitmap.setPixels(pixels, 0, mask.width, 0, 0, mask.width, mask.height)
        callback(bitmap)
    }
}
