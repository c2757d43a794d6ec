/*
 * Serves two of SeeAllFragment's result launchers. With kind 0 it turns a picked image into a
 * UCrop request and starts the fragment's cropImageLauncher. With any other kind it reads UCrop's
 * output file, decodes it, and opens BackgroundRemoveDialog with the fragment as its listener. The
 * pick handler must therefore be created with kind 0 and the crop handler with another kind, and
 * cropImageLauncher must already be registered when a pick returns.
 */
package app.family.layer

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.imagecrop.BackgroundRemoveDialog
import com.sm.family.pelratec.R
import com.sm.family.pelratec.fragments.SeeAllFragment
import com.sm.family.pelratec.model.FramePreviewModel
import com.yalantis.ucrop.UCrop
import java.io.File

/**
 * kind selects the role: 0 handles the picked image, any other value handles the
 * finished crop.
 */
class SeeAllCropResultHandler(
    val fragment: SeeAllFragment,
    val kind: Int,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                // Picked image: start cropping it into the cache directory
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Uri? = result.data?.data
                    // A cancelled pick or a result without a URI launches no crop.
                    if (data != null) {
                        // Every crop writes the same cache file, so each new crop replaces the
                        // previous output.
                        val destination = Uri.fromFile(File(fragment.context?.cacheDir, "cropped_image.jpg"))
                        val options = UCrop.Options()
                        options.setToolbarColor(fragment.resources.getColor(R.color.crop_toolbar))
                        // Free-style cropping is off, so the user cannot resize the crop frame
                        // freely.
                        options.setFreeStyleCropEnabled(false)
                        // UCrop.of builds the crop request from source and destination; getIntent
                        // needs an attached fragment, since requireContext throws otherwise.
                        val intent = UCrop.of(data, destination)
                            .withOptions(options)
                            .getIntent(fragment.requireContext())
                        // The crop's result comes back to whatever callback cropImageLauncher was
                        // registered with.
                        fragment.cropImageLauncher.launch(intent)
                    }
                }
            }
            else -> {
                // Crop finished: show the cropped bitmap in the dialog
                val data = result.data
                val resultCode = result.resultCode
                if (resultCode == Activity.RESULT_OK) {
                    // An OK result must carry an intent, since data!! throws otherwise; the key is
                    // the extra under which UCrop puts its output Uri.
                    val outputUri = data!!.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
                    if (outputUri != null) {
                        val context = fragment.requireContext()
                        // A failed decode is logged and yields null, and the dialog is still shown
                        // without a bitmap.
                        val bitmap: Bitmap? = try {
                            // use closes the stream after decoding; if openInputStream returns
                            // null, the bitmap is null as well.
                            context.contentResolver.openInputStream(outputUri)?.use { BitmapFactory.decodeStream(it) }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        FramePreviewModel(fragment.backgroundUrl, null, fragment.foregroundUrl)
                        val activity = fragment.requireActivity()
                        val dialog = BackgroundRemoveDialog()
                        // The fragment receives the dialog's callbacks, so it must implement the
                        // dialog's listener type.
                        dialog.listener = fragment
                        // The dialog gets a bitmap only when decoding succeeded.
                        if (bitmap != null) {
                            dialog.processedBitmap = bitmap
                        }
                        // The tag identifies this dialog in the activity's fragment manager, for
                        // example for findFragmentByTag.
                        dialog.show(activity.supportFragmentManager, "AdjustFeatureDialog")
                    }
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    // Crop errors are only logged; a result that is neither OK nor an error is
                    // ignored.
                    val error = data!!.getSerializableExtra("com.yalantis.ucrop.Error") as Throwable?
                    error?.printStackTrace()
                }
            }
        }
    }
}
