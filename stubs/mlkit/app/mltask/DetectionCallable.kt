// Stand-in for ML Kit's segmentation task (ML Kit and its model are not served here), under the name
// the app uses. Instead of a model it computes the mask from the image itself: the background colour
// is the mean of the border pixels, and a pixel's foreground confidence grows with its colour
// distance from that background.
package app.mltask

import android.graphics.Color
import app.mlimage.InputImage
import app.removal.DetectorHolder
import com.google.mlkit.vision.segmentation.SegmentationMask
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.Callable
import kotlin.math.sqrt

class DetectionCallable(private val detector: DetectorHolder.Segmenter, private val image: InputImage) :
    Callable<SegmentationMask> {

    override fun call(): SegmentationMask {
        val w = image.width
        val h = image.height
        val pixels = IntArray(w * h)
        image.bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        var r = 0L
        var g = 0L
        var b = 0L
        var n = 0
        for (y in 0 until h) for (x in 0 until w) {
            if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
                val p = pixels[y * w + x]
                r += Color.red(p); g += Color.green(p); b += Color.blue(p); n++
            }
        }
        val br = r.toFloat() / n
        val bg = g.toFloat() / n
        val bb = b.toFloat() / n
        val buffer = ByteBuffer.allocateDirect(w * h * 4).order(ByteOrder.nativeOrder())
        for (p in pixels) {
            val dr = Color.red(p) - br
            val dg = Color.green(p) - bg
            val db = Color.blue(p) - bb
            // A distance of 48 or more (of 441) counts as sure foreground.
            buffer.putFloat((sqrt(dr * dr + dg * dg + db * db) / 48f).coerceAtMost(1f))
        }
        buffer.rewind()
        return SegmentationMask(buffer, w, h)
    }
}
