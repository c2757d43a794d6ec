/*
 * Checks that ImagePickerActivity, opened with a limit of eight, scrolls its strip of selected
 * images fully to the end once eight images are picked. The test adds eight image items straight
 * into the picker's list and taps a freshly bound grid cell for each. It then lets background work
 * and main-looper messages run before comparing the strip's scroll offset with how far its content
 * overflows.
 */
package app.holder

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.sm.family.pelratec.model.ImageItem
import com.talvinex.shyari.R
import com.talvinex.shyari.ui.imagePicker.ImagePickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PickerScrollTest {

    @Test
    fun pickingAnImageScrollsTheSelectedStripToItsEnd() {
        val intent = Intent().putExtra(ImagePickerActivity.KEY_LIMIT, 8)
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, intent).setup().get()
        repeat(8) { picker.imageList.add(ImageItem("p$it.jpg", "/sdcard/DCIM/p$it.jpg", 0L)) }
        val grid = picker.findViewById<RecyclerView>(R.id.rv_images)

        // each tap adds a thumbnail and starts HolderTask, which posts TaskRunner kind 22
        for (i in 0 until 8) {
            // A new holder is bound by hand for each position because the grid is not laid out
            // during the test.
            val cell = picker.imageAdapter.createViewHolder(grid, 0)
            picker.imageAdapter.bindViewHolder(cell, i)
            cell.itemView.performClick()
        }
        // The real sleep gives off-main-thread work time to post back before a second of
        // main-looper time is run.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

        val strip = picker.scrollView
        assertTrue(picker.selectedContainer.width > strip.width)
        // Fully scrolled means scrollX equals the overflow; for example, content 1200 wide in a
        // 1080-wide strip gives 120.
        assertEquals(picker.selectedContainer.width - strip.width, strip.scrollX)
    }
}
