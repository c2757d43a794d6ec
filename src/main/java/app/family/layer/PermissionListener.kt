/*
 * Handles the result of a multi-permission request for PreviewFragment. When every permission is
 * granted it loads folders and images, logs the image list and puts a new gallery adapter on the
 * recycler view; if any permission is permanently denied it shows the settings dialog. Both values
 * of mode run the same steps.
 */
package app.family.layer

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.sm.family.pelratec.adapters.GalleryImageListAdapter
import com.sm.family.pelratec.fragments.PreviewFragment
import com.sm.family.pelratec.model.ImageListContent
import helpers.PermissionSettings

class PermissionListener(
    val fragment: PreviewFragment, val mode: Int
) : MultiplePermissionsListener {
    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        when (mode) {
            0 -> {
                // The two checks are independent, so a report with one permanently denied
                // permission shows the settings dialog without loading images.
                if (report.areAllPermissionsGranted()) {
                    fragment.loadFolderAndImages()
                    fragment.logger.log(
                        "PreViewFragment_SCREEN", "List  Gallery slt  :" + ImageListContent.IMAGES
                    )
                    // A fresh adapter over ImageListContent.IMAGES is built after
                    // loadFolderAndImages runs, each time permissions come back granted.
                    fragment.binding.recyclerView.adapter = GalleryImageListAdapter(
                        fragment.requireContext(), ImageListContent.IMAGES, fragment
                    )
                }
                if (report.isAnyPermissionPermanentlyDenied) PermissionSettings.showSettingsDialog(fragment.requireActivity())
            }
            else -> {
                if (report.areAllPermissionsGranted()) {
                    fragment.loadFolderAndImages()
                    fragment.logger.log(
                        "PreViewFragment_SCREEN", "List  Gallery slt  :" + ImageListContent.IMAGES
                    )
                    fragment.binding.recyclerView.adapter = GalleryImageListAdapter(
                        fragment.requireContext(), ImageListContent.IMAGES, fragment
                    )
                }
                if (report.isAnyPermissionPermanentlyDenied) PermissionSettings.showSettingsDialog(fragment.requireActivity())
            }
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        permissions: MutableList<PermissionRequest>?,
        token: PermissionToken?
    ) {
        when (mode) {
            // No rationale is shown; the request just continues, and a null token does nothing.
            0 -> token?.continuePermissionRequest()
            else -> token?.continuePermissionRequest()
        }
    }
}
