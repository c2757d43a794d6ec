/*
 * Walks the image picker into the crop steps. Two photos are added to Gallery, the picker is
 * opened with a limit of 2, both photos are tapped and Done is pressed. The picker starts
 * CropImagesActivity with FLAG_ACTIVITY_FORWARD_RESULT, so the crop screen's result goes to
 * whoever started the picker. The crop screen is then stepped photo by photo through its counter,
 * shows Finish on the last step, and returns RESULT_OK carrying the picked paths in the order they
 * were picked.
 */
package com.talvinex.shyari.ui.cropImages

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvinex.shyari.R
import com.talvinex.shyari.ui.imagePicker.ImagePickerActivity
import content.Content
import content.Gallery
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CropImagesActivityTest {

    @Test
    fun thePickedPhotosAreSteppedThroughAndHandedToThePickersCaller() {
        Gallery.add("Pictures/Trip/", "a.png")
        Gallery.add("Pictures/Trip/", "b.png")
        val picker = Robolectric.buildActivity(
            ImagePickerActivity::class.java, Intent().putExtra(ImagePickerActivity.KEY_LIMIT, 2)
        ).setup().get()
        val grid = picker.findViewById<RecyclerView>(R.id.rv_images)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // selectedImages is read straight from the picker's companion right after the taps. Its
        // order is the tap order, which the final result must match.
        val chosen = ImagePickerActivity.selectedImages.map { it.path }
        assertEquals(2, chosen.size)
        picker.findViewById<Button>(R.id.btn_done).performClick()

        // done hands the choice to the crop steps, which answer the picker's caller
        val started = shadowOf(picker).nextStartedActivity
        assertEquals(CropImagesActivity::class.java.name, started.component!!.className)
        // Without this flag, the crop result would go back to the picker instead of the picker's
        // caller.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_FORWARD_RESULT != 0)
        val crop = Robolectric.buildActivity(CropImagesActivity::class.java, started).setup().get()
        val counter = crop.findViewById<TextView>(R.id.counterText)
        val next = crop.findViewById<Button>(R.id.nextButton)
        val finish = crop.findViewById<Button>(R.id.finishButton)
        val image = crop.findViewById<ImageView>(R.id.imageView)
        assertEquals("1/2", counter.text.toString())
        // The first drawable is kept so that, after next, the wait can tell by identity that the
        // second photo has loaded.
        val first = Content.await { image.drawable }
        next.performClick()
        assertEquals("2/2", counter.text.toString())
        Content.await { image.drawable?.takeIf { it !== first } }
        // Pressing next on the last step (2/2) swaps next for finish instead of advancing.
        next.performClick()
        assertEquals(View.VISIBLE, finish.visibility)
        assertEquals(View.GONE, next.visibility)

        finish.performClick()
        assertTrue(crop.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        // The result list must equal the picker's selection, element for element and in order.
        assertEquals(chosen, shadowOf(crop).resultIntent.getStringArrayListExtra(ImagePickerActivity.KEY_DATA_RESULT))
    }
}
