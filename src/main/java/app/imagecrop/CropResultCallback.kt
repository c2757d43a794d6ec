package app.imagecrop

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.sm.family.pelratec.R
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File

/** Handles both the image-pick and crop-result activity results for [BackgroundRemoveDialog]. */
class CropResultCallback(
    private val fragment: BackgroundRemoveDialog,
    private val resultKind: Int,
) : ActivityResultCallback<ActivityResult> {
    /**
     * resultKind picks the branch. 0 handles the image pick and any other value handles the crop
     * result; the dialog registers one instance of each.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (resultKind) {
            0 -> { // pickImageLauncher
                // A cancelled pick, or a result with no data URI, launches no crop.
                if (result.resultCode == Activity.RESULT_OK) {
                    // Every crop is given the same output path in the cache directory.
                    result.data?.data?.let { uri ->
                        val outputUri = Uri.fromFile(
                            File(fragment.context?.cacheDir, "cropped_image.jpg")
                        )
                        val options = Bundle().apply {
                            putInt(
                                "com.yalantis.ucrop.ToolbarColor",
                                fragment.resources.getColor(R.color.black_btn_color),
                            )
                            putBoolean("com.yalantis.ucrop.FreeStyleCrop", false)
                        }
                        val request = UCrop.of(uri, outputUri)
                        val context = fragment.requireContext()
                        // The request's intent is sent to UCropActivity and given the options as
                        // extras, so the toolbar colour and crop settings reach the crop screen.
                        val intent = request.getIntent(context)
                        intent.setClass(context, UCropActivity::class.java)
                        intent.putExtras(options)
                        fragment.cropLauncher.launch(intent)
                    }
                }
            }
            else -> { // cropLauncher
                val data = result.data
                // Only a successful crop changes processedBitmap, which the remove action reads
                // later. Result codes other than OK and RESULT_ERROR are ignored.
                if (result.resultCode == Activity.RESULT_OK) {
                    val croppedUri = data!!.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
                    croppedUri?.let {
                        val context = fragment.requireContext()
                        val bitmap = BitmapFactory.decodeStream(context.contentResolver.openInputStream(it))
                        fragment.processedBitmap = bitmap
                        fragment.binding!!.previewImage.setImageBitmap(bitmap)
                    }
                } else if (result.resultCode == UCrop.RESULT_ERROR) {
                    (data!!.getSerializableExtra("com.yalantis.ucrop.Error") as Throwable?)?.printStackTrace()
                }
            }
        }
    }
}
