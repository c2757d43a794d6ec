/*
 * Stand-in for SimpleCropView's CropImageView (com.isseiaoki:simplecropview, not served): an
 * ImageView that holds the picked image and gives the centre crop at the chosen aspect ratio. The
 * draggable crop frame is not rebuilt.
 */
package com.isseiaoki.simplecropview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    enum class RotateDegrees(val value: Int) { ROTATE_90D(90), ROTATE_180D(180), ROTATE_270D(270) }

    private var ratioX = 1
    private var ratioY = 1

    fun setCustomRatio(ratioX: Int, ratioY: Int) {
        this.ratioX = ratioX
        this.ratioY = ratioY
    }

    /** The image turned by the given degrees. */
    fun rotateImage(degrees: RotateDegrees) {
        val source = (drawable as? BitmapDrawable)?.bitmap ?: return
        val matrix = Matrix().apply { postRotate(degrees.value.toFloat()) }
        setImageBitmap(Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true))
    }

    /** The largest centred part of the image with the custom ratio, or null with no image. */
    val croppedBitmap: Bitmap?
        get() {
            val source = (drawable as? BitmapDrawable)?.bitmap ?: return null
            var width = source.width
            var height = width * ratioY / ratioX
            if (height > source.height) {
                height = source.height
                width = height * ratioX / ratioY
            }
            return Bitmap.createBitmap(source, (source.width - width) / 2, (source.height - height) / 2, width, height)
        }
}
