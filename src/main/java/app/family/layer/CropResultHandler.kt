package app.family.layer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.imagecrop.BackgroundRemoveDialog
import com.bumptech.glide.c_2
import com.sm.family.pelratec.fragments.FamilyLayerMainFragment
import com.sm.family.pelratec.model.FramePreviewModel
import com.yalantis.ucrop.UCropActivity
import java.io.File

/**
 * Kind 0 takes the picked image and launches cropping; any other kind handles the crop activity's
 * result.
 */
class CropResultHandler  : g.b_2<g.a_2> {

    private val fragment: FamilyLayerMainFragment

    private val kind: Int

    constructor(fragment: FamilyLayerMainFragment, kind: Int) {
        this.fragment = fragment
        this.kind = kind
    }

    override fun a(result: g.a_2) {
        when (kind) {
            0 -> {
                // A cancelled pick or a result without a data Uri does nothing.
                if (result.b == Activity.RESULT_OK) {

                    val imageUri = result.c?.data

                    imageUri?.let {
                        // Every crop writes to the same cache file, overwriting the previous
                        // output.
                        val destinationUri =
                            Uri.fromFile(File(fragment.context?.cacheDir, "cropped_image.jpg"))
                        val options = Bundle().apply {
                            putInt(
                                "com.yalantis.ucrop.ToolbarColor",
                                fragment.resources.getColor(2131100718)
                            )
                            putBoolean("com.yalantis.ucrop.FreeStyleCrop", false) // Disable free style crop
                        }
                        // The options are merged into the builder's bundle before the intent
                        // copies it, so they reach the crop activity.
                        val uCrop =
                            g6.b_2.E(it, destinationUri).also { uCropper ->
                                (uCropper.d as Bundle).putAll(options)
                            }

                        val cropIntent = (uCrop.c as Intent).apply {
                            // Makes the intent explicit, targeting UCropActivity.
                            setClass(fragment.requireContext(), UCropActivity::class.java)
                            putExtras(uCrop.d as Bundle)
                        }
                        fragment.cropImageLauncher.a(cropIntent)
                    }
                }
            }

            else ->

                if (result.b == Activity.RESULT_OK) {
                    // A result without an output Uri is ignored.
                    result.c!!.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")?.let { resultUri ->
                        val bitmap = c_2.w(fragment.requireContext(), resultUri)

                        FramePreviewModel(fragment.frameId, null, fragment.frameName)
                        // The fragment receives the dialog's callbacks. processedBitmap stays
                        // unset when decoding returns null.
                        val dialog = BackgroundRemoveDialog().apply {
                            listener = fragment
                            bitmap?.let { processedBitmap = it }
                        }
                        dialog.show(fragment.requireActivity().supportFragmentManager, "AdjustFeatureDialog")

                    }

                } else if (result.b == 96) {
                    // crop error result
                    result.c!!.getSerializableExtra("com.yalantis.ucrop.Error")?.let { error ->
                        (error as Throwable).printStackTrace()
                    }
                }


        }
    }
}
