// Stand-in for ML Kit's InputImage (InputImage.fromBitmap(bitmap, 0)), under the name the app uses:
// ML Kit is not served here.
package app.mlimage

import android.graphics.Bitmap

class InputImage(val bitmap: Bitmap) {
    val width: Int get() = bitmap.width
    val height: Int get() = bitmap.height
}
