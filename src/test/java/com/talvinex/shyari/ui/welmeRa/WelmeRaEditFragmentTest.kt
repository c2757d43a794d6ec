/*
 * Tests the dual frame editor, reached from home through WelmeRaAllCatFragment and
 * WelmeRaListFragment to WelmeRaEditFragment, with the first row of each. Content is started
 * before each test and Screens.reset() runs after it. In the first test, the disclaimer's agree
 * choice starts two ACTION_GET_CONTENT requests. Their results are dispatched through the
 * activity's ActivityResultRegistry, and each photo is checked for scaling and drag before save
 * and share. In the second test, the other choice opens the in-app picker: one photo is chosen
 * from each folder, stepped through the crop screen, and the crop result is fed back to the
 * editor's request.
 */
package com.talvinex.shyari.ui.welmeRa

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvinex.shyari.HomeActivity
import com.talvinex.shyari.R
import com.talvinex.shyari.ui.cropImages.CropImagesActivity
import com.talvinex.shyari.ui.imagePicker.ImagePickerActivity
import content.Content
import content.Gallery
import content.Screens
import content.Screens.home
import content.Screens.listIn
import content.Screens.screen
import content.Screens.started
import content.Screens.tapRow
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class WelmeRaEditFragmentTest {
    @Before
    fun start() {
        Content.start()
    }

    @After
    fun end() = Screens.reset()

    /** Home, its dual frame entry, the first category (after the rewarded gate), its first frame. */
    private fun openEditor(home: HomeActivity): WelmeRaEditFragment {
        // frameLayout on the home screen is the dual frame entry.
        home.screen().requireView().findViewById<View>(R.id.frameLayout).performClick()
        tapRow(listIn((home.screen() as WelmeRaAllCatFragment).requireView())!!, 0)
        tapRow(listIn((home.screen() as WelmeRaListFragment).requireView())!!, 0)
        return home.screen() as WelmeRaEditFragment
    }

    @Test
    fun aDualFrameTakesTwoPhotosAndIsSavedAndShared() {
        val home = home()
        val editor = openEditor(home)
        // imageRef holds the chosen frame's file, and the first frame is 1.png.
        assertEquals("1.png", WelmeRaEditFragment.imageRef!!.name)

        // the disclaimer, then the two photo pickers, left and right
        editor.binding.firstActionButton.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvIAgree).performClick()
        // Gallery.add returns the new file's path. The left photo is landscape at 1200x800 and the
        // right one is portrait at 600x1200.
        val left = Uri.fromFile(File(Gallery.add("Pictures/Trip/", "left.png", 1200, 800)))
        val right = Uri.fromFile(File(Gallery.add("Pictures/Trip/", "right.png", 600, 1200)))
        // The pick launchers are registered with this registry, so results delivered by request
        // code reach them.
        val registry = home.activityResultRegistry
        // The two requests are taken in launch order, left first and then right.
        val picks = shadowOf(home).let { listOf(it.nextStartedActivityForResult, it.nextStartedActivityForResult) }
        assertEquals(Intent.ACTION_GET_CONTENT, picks[0].intent.action)
        registry.dispatchResult(picks[0].requestCode, Activity.RESULT_OK, Intent().setData(left))
        registry.dispatchResult(picks[1].requestCode, Activity.RESULT_OK, Intent().setData(right))
        // The idle lets the decoded photos be set on both image views.
        shadowOf(Looper.getMainLooper()).idle()
        // each photo is placed, its longer side 600, and can be dragged
        for (photo in listOf(editor.binding.firstImage, editor.binding.secondImage)) {
            // Each photo is scaled so its longer side is 600. The left one becomes 600x400 at half
            // size, and the right one becomes 300x600 at half size.
            assertEquals(600, maxOf(photo.drawable.intrinsicWidth, photo.drawable.intrinsicHeight))
            // A true return means a touch listener took the ACTION_DOWN at (10, 10), which is how
            // a drag begins.
            val drag = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0)
            assertTrue(photo.dispatchTouchEvent(drag))
        }

        // save: the composed frame goes to the app's Frames folder
        editor.binding.secondActionButton.performClick()
        val saved = File(home.getExternalFilesDir(null), "Frames").listFiles()!!
        assertEquals(1, saved.size)

        // share: the composed frame goes out through the file provider
        editor.binding.thirdActionButton.performClick()
        val share = started(home, Intent.ACTION_SEND)
        // Only the provider authority prefix is checked, not the file name.
        assertTrue(share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString().startsWith("content://com.talvinex.shyari.provider/"))
    }

    @Test
    fun theGalleryPickerChoosesBothPhotosByFolder() {
        // trip is added before home and the editor open, while other and party are added after.
        // The picker still shows all three.
        val trip = Gallery.add("Pictures/Trip/", "a.png")
        val home = home()
        val editor = openEditor(home)
        val other = Gallery.add("Pictures/Party/", "b.png")
        val party = Gallery.add("Pictures/Party/", "c.png")
        // With checkActivities on, starting an intent that no activity resolves throws instead of
        // being ignored.
        shadowOf(home.application).checkActivities(true)
        editor.binding.firstActionButton.performClick()
        // tvDisclamer is the dialog choice that opens the app's own picker. Its request intent is
        // what builds ImagePickerActivity.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvDisclamer).performClick()
        val request = shadowOf(home).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, request.intent).setup().get()

        // the folders strip: all, then each folder; a folder shows its own photos
        val folders = picker.findViewById<RecyclerView>(R.id.rv_folders)
        val names = picker.folderList.map { it.name }
        // The first entry must be "All". The folders after it are sorted before comparing, so
        // their order is not asserted.
        assertEquals(listOf("All", "Party", "Trip"), names.take(1) + names.drop(1).sorted())
        // Adapter positions follow folderList, so a folder's index in names is its position in the
        // strip.
        folders.findViewHolderForAdapterPosition(names.indexOf("Party"))!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf(other, party), picker.imageList.map { it.path }.toSet())
        val grid = picker.findViewById<RecyclerView>(R.id.rv_images)
        // Party's photo is found by path, because its position in the filtered list is not fixed.
        grid.findViewHolderForAdapterPosition(picker.imageList.indexOfFirst { it.path == party })!!.itemView.performClick()
        folders.findViewHolderForAdapterPosition(names.indexOf("Trip"))!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Trip holds only a.png, so it is at position 0.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // One view per chosen photo, two in all, even though they came from different folders.
        assertEquals(2, picker.selectedContainer.childCount)
        picker.findViewById<View>(R.id.btn_done).performClick()

        // through the crop steps back to the editor, which places both photos for dragging
        val crop = Robolectric.buildActivity(CropImagesActivity::class.java, shadowOf(picker).nextStartedActivity).setup().get()
        // The first next moves to 2/2, and the second swaps in the finish button.
        crop.findViewById<View>(R.id.nextButton).performClick()
        crop.findViewById<View>(R.id.nextButton).performClick()
        crop.findViewById<View>(R.id.finishButton).performClick()
        // Delivers the crop result to the editor's launcher under the picker request's code.
        home.activityResultRegistry.dispatchResult(request.requestCode, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        // The order follows the selection, party first and then trip, not the folder order.
        assertEquals(listOf(party, trip), shadowOf(crop).resultIntent.getStringArrayListExtra(ImagePickerActivity.KEY_DATA_RESULT))
        // The editor is ready to be dragged only once the second photo has been placed.
        Content.await { editor.binding.secondImage.drawable }
        assertTrue(editor.binding.firstImage.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0)))
    }
}
