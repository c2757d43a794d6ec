/*
 * Handles two kinds of activity result for a FamilyLayerMainFragment. With kind 0, it takes the
 * picked image's Uri, sets up a uCrop request that writes to a file in the cache directory, and
 * launches it through the fragment's cropImageLauncher. With any other kind, it reads uCrop's
 * output Uri extra from the result, decodes the image into a bitmap and shows it in a
 * BackgroundRemoveDialog whose listener is the fragment. The crop started by kind 0 is the kind of
 * result the other branch reads.
 */
package app.family.layer

import android.app.Activity
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.imagecrop.BackgroundRemoveDialog
import com.sm.family.pelratec.R
import com.sm.family.pelratec.fragments.FamilyLayerMainFragment
import com.sm.family.pelratec.model.FramePreviewModel
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File

class CropResultHandler  : ActivityResultCallback<ActivityResult> {

    /**
     * Supplies the context, resources, launcher, URLs and dialog listener; requireContext and
     * requireActivity throw unless the fragment is attached.
     */
    private val fragment: FamilyLayerMainFragment

    /**
     * 0 starts a crop from a picked image; any other value shows a crop result.
     */
    private val kind: Int

    constructor(fragment: FamilyLayerMainFragment, kind: Int) {
        this.fragment = fragment
        this.kind = kind
    }

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {

                    // A result without data or without a Uri launches nothing.
                    val imageUri = result.data?.data

                    imageUri?.let {
                        // The name is fixed, so each crop writes over the same cache file.
                        val destinationUri =
                            Uri.fromFile(File(fragment.context?.cacheDir, "cropped_image.jpg"))
                        val options = Bundle().apply {
                            putInt(
                                "com.yalantis.ucrop.ToolbarColor",
                                fragment.resources.getColor(R.color.crop_toolbar)
                            )
                            putBoolean("com.yalantis.ucrop.FreeStyleCrop", false) // Disable free style crop
                        }
                        // The options are added to the builder's intent, so they reach the crop
                        // activity.
                        val uCrop = UCrop.of(it, destinationUri)

                        // The explicit class makes the intent open UCropActivity itself.
                        val cropIntent = uCrop.getIntent(fragment.requireContext()).apply {
                            setClass(fragment.requireContext(), UCropActivity::class.java)
                            putExtras(options)
                        }
                        fragment.cropImageLauncher.launch(cropIntent)
                    }
                }
            }

            else ->

                if (result.resultCode == Activity.RESULT_OK) {
                    // The result must carry an Intent; if it has no output Uri extra, no dialog is
                    // shown.
                    result.data!!.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")?.let { resultUri ->
                        val bitmap = BitmapFactory.decodeStream(fragment.requireContext().contentResolver.openInputStream(resultUri))

                        FramePreviewModel(fragment.backgroundUrl, null, fragment.foregroundUrl)
                        val dialog = BackgroundRemoveDialog().apply {
                            listener = fragment
                            bitmap?.let { processedBitmap = it }
                        }
                        // The dialog is added to the activity's fragment manager, not the
                        // fragment's child manager.
                        dialog.show(fragment.requireActivity().supportFragmentManager, "AdjustFeatureDialog")

                    }

                } else if (result.resultCode == UCrop.RESULT_ERROR) {
                    // crop error result
                    result.data!!.getSerializableExtra("com.yalantis.ucrop.Error")?.let { error ->
                        (error as Throwable).printStackTrace()
                    }
                }


        }
    }
}
