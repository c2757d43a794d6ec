/*
 * Applies a background removal's outcome to the dialog's views on the main thread, whichever
 * thread reports it. In either case the spinner hides and the pick and skip options return. A
 * bitmap replaces originalBitmap and is shown along with apply; null shows the remove button
 * again.
 */
package app.callback

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import app.imagecrop.BackgroundRemoveDialog

/**
 * Ends a background removal in the dialog, on the main thread: a result is shown and kept as the
 * photo that apply hands on; null (a failure) brings the remove button back.
 */
class RemovalCallback(private val dialog: BackgroundRemoveDialog, kind: Int) : (Bitmap?) -> Unit {
    override fun invoke(result: Bitmap?) {
        Handler(Looper.getMainLooper()).post {
            // A dialog whose views are already gone has a null binding, and the result is then
            // dropped.
            val binding = dialog.binding ?: return@post
            binding.loadingAnimation.visibility = View.GONE
            binding.pickImageText.visibility = View.VISIBLE
            binding.skipText.visibility = View.VISIBLE
            if (result != null) {
                dialog.originalBitmap = result
                binding.resultImage.setImageBitmap(result)
                binding.resultImage.visibility = View.VISIBLE
                binding.applyText.visibility = View.VISIBLE
            } else {
                binding.removeButton.visibility = View.VISIBLE
            }
        }
    }
}
