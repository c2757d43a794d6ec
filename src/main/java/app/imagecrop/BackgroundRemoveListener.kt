/*
 * Callback interface that receives the bitmap after background removal.
 */
package app.imagecrop

import android.graphics.Bitmap

/** Receives the photo that BackgroundRemoveDialog hands on. */
interface BackgroundRemoveListener {
    fun onDataBrbgRemovePass(bgRemoveBitmap: Bitmap)
}
