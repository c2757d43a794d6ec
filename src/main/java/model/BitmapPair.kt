/*
 * Pairs two bitmaps; personBitmap and drawableBitmap return the same instances as firstBitmap and
 * secondBitmap.
 */
package model

import android.graphics.Bitmap

/**
 * A finished card rendered twice: as designed, and with its overlay (or avatar) hidden.
 */
data class BitmapPair(val firstBitmap: Bitmap, val secondBitmap: Bitmap) {
    val personBitmap: Bitmap get() = firstBitmap
    val drawableBitmap: Bitmap get() = secondBitmap
}
