/*
 * Stand-in for avatarview's section placement (not served): where each of up to four images sits
 * on a square avatar. Sections: 1 whole, 2/3 left/right half, 4 bottom half, 5/6 top-left/right
 * quarter, 7/8 bottom-left/right quarter.
 */
package bitmaps

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Rect

data class PlacedBitmap(val bitmap: Bitmap, val position: Rect)

object BitmapTools {
    @JvmField
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    /** The image cropped to a centred square of the avatar's size, and its section's rectangle. */
    fun placeBitmap(bitmap: Bitmap, section: Int, size: Int): PlacedBitmap {
        val side = minOf(bitmap.width, bitmap.height)
        val square = Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side)
        val scaled = Bitmap.createScaledBitmap(square, size, size, true)
        val half = size / 2
        val position = when (section) {
            2 -> Rect(0, 0, half, size)
            3 -> Rect(half, 0, size, size)
            4 -> Rect(0, half, size, size)
            5 -> Rect(0, 0, half, half)
            6 -> Rect(half, 0, size, half)
            7 -> Rect(0, half, half, size)
            8 -> Rect(half, half, size, size)
            else -> Rect(0, 0, size, size)
        }
        return PlacedBitmap(scaled, position)
    }
}
