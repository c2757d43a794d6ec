/*
 * Produces a colour-scaled copy of the bitmap in data.first and hands it, with data, to
 * saveFilteredBitmap on the main dispatcher. The drawing itself runs on the caller's dispatcher.
 * Saturation 1 leaves colours unchanged, so only the three scale factors change the result,
 * applied to red, green and blue in that order.
 */
package filters

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import app.dispatch.TaggedHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BitmapFilterCoroutine(data: TaggedHolder, scaleXv: Float, scaleYv: Float, offsetXv: Float) {
        // Create a ColorMatrix to modify the colors
        val ID: Bitmap = data.first as Bitmap
        val IdBg: Bitmap = Bitmap.createBitmap(ID.width, ID.height, Bitmap.Config.ARGB_8888)
        val cmBg = Canvas(IdBg)
        val paintBg = Paint()
        val matrixBg = ColorMatrix()

        matrixBg.setSaturation(1.0f)
        val emph2 = ColorMatrix()
        emph2.setScale(scaleXv, scaleYv, offsetXv, 1f)
        matrixBg.postConcat(emph2)


        val filteredBgBitmap: Bitmap = IdBg

        // Apply the color matrix to the paint
        paintBg.colorFilter = ColorMatrixColorFilter(matrixBg)

        // Draw the Bitmap with the paint
        cmBg.drawBitmap(ID, 0f, 0f, paintBg)
        withContext(Dispatchers.Main) {
            saveFilteredBitmap(data, filteredBgBitmap)
        }

    }
