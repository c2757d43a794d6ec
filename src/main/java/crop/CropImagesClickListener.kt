/*
 * A click handler whose behaviour is fixed by the kind given at construction. It reads and changes
 * the activity's index fields and image list directly rather than through copies.
 */
package crop

import android.app.Activity
import android.content.Intent
import android.view.View
import com.talvinex.shyari.ui.cropImages.CropImagesActivity
import com.talvinex.shyari.ui.imagePicker.ImagePickerActivity

/**
 * The crop-images steps: kind 0 moves on to the next image, any other kind hands the images
 * back (KEY_DATA_RESULT) to whoever asked the picker for them, and closes.
 */
class CropImagesClickListener(private val activity: CropImagesActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 0) {
            // Both counters move up by one before showImage is called.
            activity.currentIndex++
            activity.displayIndex++
            activity.showImage()
        } else {
            activity.setResult(
                Activity.RESULT_OK,
                Intent().putStringArrayListExtra(ImagePickerActivity.KEY_DATA_RESULT, activity.imagePaths)
            )
            activity.finish()
        }
    }
}
