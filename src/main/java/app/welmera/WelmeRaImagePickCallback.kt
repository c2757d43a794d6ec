/*
 * Receives the image Uri picked for the edit fragment and places it in the left image when index
 * is 0, otherwise in the right image. Both branches load a bitmap through the content resolver and
 * scale it to fit a 600-pixel square, keeping its aspect ratio. They then set it on the target
 * view and attach ImageTouchListener(1). Any exception while loading or scaling shows a toast
 * instead and leaves the view as it was.
 */
package app.welmera

import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import app.share2.ImageTouchListener
import com.talvinex.shyari.ui.welmeRa.WelmeRaEditFragment

class WelmeRaImagePickCallback(private val fragment: WelmeRaEditFragment, val index: Int) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(imageUri: Uri?) {
        if (this.index != 0) {
            try {
                val bitmap = MediaStore.Images.Media.getBitmap(fragment.requireContext().contentResolver, imageUri)
                val rightImage = fragment.binding.rightImage
                // Fit the picked image into a 600px box, keeping its aspect ratio
                val ratio = bitmap.width.toFloat() / bitmap.height
                var width = 600
                val height: Int
                // Landscape images keep width 600; otherwise height is 600. For example, 1200x800
                // gives ratio 1.5 and a size of 600x400, and 800x1200 gives 400x600. A square
                // image takes the else branch and becomes 600x600.
                if (ratio > 1.0f) {
                    // toInt truncates, so 1000x333 gives a ratio of about 3.003 and a height of
                    // 199, not 200.
                    height = (600 / ratio).toInt()
                } else {
                    width = (600 * ratio).toInt()
                    height = 600
                }
                rightImage.setImageBitmap(Bitmap.createScaledBitmap(bitmap, width, height, true))
                // The touch listener is set only after a successful load, so a failed pick keeps
                // the previous handler.
                fragment.binding.rightImage.setOnTouchListener(ImageTouchListener(1))
            } catch (e: Exception) {
                Toast.makeText(fragment.requireContext(), "please select an image.", Toast.LENGTH_SHORT).show()
            }
        } else {
            try {
                val bitmap = MediaStore.Images.Media.getBitmap(fragment.requireContext().contentResolver, imageUri)
                val leftImage = fragment.binding.leftImage
                // Fit the picked image into a 600px box, keeping its aspect ratio
                val ratio = bitmap.width.toFloat() / bitmap.height
                var width = 600
                val height: Int
                // Same fit as the right-image branch, so the left image gets the same sizes and
                // truncation.
                if (ratio > 1.0f) {
                    height = (600 / ratio).toInt()
                } else {
                    width = (600 * ratio).toInt()
                    height = 600
                }
                leftImage.setImageBitmap(Bitmap.createScaledBitmap(bitmap, width, height, true))
                fragment.binding.leftImage.setOnTouchListener(ImageTouchListener(1))
            } catch (e: Exception) {
                Toast.makeText(fragment.requireContext(), "please select an image.", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
