/*
 * Drives the photo editor under Robolectric with native graphics. It checks that the gallery,
 * adjust, filter, save, share and saved-frames flows change the shown photo or the files on disk.
 * Each test starts from Family.editor(), which hands back the activity and its PreviewFragment,
 * then clicks editor buttons and reads the bitmap in photoImage through photoOf. Robolectric
 * records started activities without running them, so screens launched for a result are built by
 * forResult, and their result is fed back into the activity by hand. Gallery images are inserted
 * through MediaStore with a real PNG written behind each row, so the editor's query and its decode
 * both find data.
 */
package com.sm.family.pelratec

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import app.ads.AdsHandler
import app.filter.presets.FilterPresets
import app.imagecrop.BackgroundRemoveDialog
import com.sm.family.pelratec.adjectDialogFragment.AdjectActivityLayout
import com.sm.family.pelratec.filterDialogFragment.FilterActivityLayout
import com.sm.family.pelratec.fragments.PreviewFragment
import com.sm.family.pelratec.layerSavedItems.LayerSavedActivity
import com.sm.family.pelratec.layerSavedItems.LayerSyveFenActivity
import com.talvinex.shyari.splash.SplashActivity
import content.Content
import gallery.FolderItemStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FamilyEditorTest {

    /**
     * Casts the photo view's drawable to BitmapDrawable, so it throws ClassCastException if the
     * editor shows anything but a bitmap; every assertion on the edited photo reads pixels through
     * this.
     */
    private fun photoOf(editor: PreviewFragment) = (editor.binding.photoImage.drawable as BitmapDrawable).bitmap

    /** An image in the device's gallery, under DCIM/Camera, of the given size in bytes. */
    private fun galleryImage(activity: Activity, color: Int, size: Int) {
        // The row carries the byte size the caller gives, not the real PNG length, so a test can
        // place one image on each side of the gallery's size filter; the pick test uses 60000 and
        // 1000 and expects only one to be listed.
        val values = ContentValues().apply {
            // The size also goes into the name, so two images inserted in one test get distinct
            // display names.
            put(MediaStore.Images.Media.DISPLAY_NAME, "photo$size.png")
            put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Camera")
            put(MediaStore.Images.Media.SIZE, size)
        }
        // insert returns the new row's content URI; the !! fails the test at once if the resolver
        // rejects the row.
        val uri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        // Queries the row back to read its DATA column, the file path the resolver derived from
        // RELATIVE_PATH, so the bitmap is written where the gallery will read it.
        val path = activity.contentResolver.query(uri, null, null, null, null)!!.use {
            it.moveToFirst(); it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
        }
        // The Camera directory may not exist in the test file system, so it is created before
        // writing.
        File(path).parentFile!!.mkdirs()
        File(path).outputStream().use {
            // A solid 40 by 40 PNG of the given colour; the pick test later checks that the editor
            // photo is 40 wide, which shows this file was the one decoded.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    /** Starts a screen the editor launched for a result, and hands its result back. */
    private fun <T : Activity> forResult(activity: Activity, type: Class<T>, use: (T) -> Unit) {
        // Pops the next intent the editor started for a result, keeping its request code for the
        // reply below; if the click launched nothing, it is null and started.intent throws.
        val started = shadowOf(activity).nextStartedActivityForResult
        // Builds the real target activity from that intent and runs it through create, start and
        // resume, so its views exist before use acts on them.
        val screen = Robolectric.buildActivity(type, started.intent).setup().get()
        use(screen)
        // Waits until the screen is finishing, the point at which it has set its result code and
        // intent.
        Content.await { if (screen.isFinishing) true else null }
        // Replies against the original intent, so the editor's result callback runs as if the
        // screen had returned on its own.
        shadowOf(activity).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // Lets the editor's handling of the result complete before the caller's assertions run.
        Family.idle()
    }

    @Test
    fun theGalleryListsLargeImagesByFolderAndAPickGoesThroughBackgroundRemoval() {
        val (activity, editor) = Family.editor()
        // Granted before the gallery button is clicked, so the gallery can query the images added
        // below.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        galleryImage(activity, Color.BLUE, 60000)
        galleryImage(activity, Color.GREEN, 1000)
        editor.binding.galleryBtn.performClick()

        // Two images exist, but only the 60000-byte one is listed, so the 1000-byte image is
        // filtered out.
        assertEquals(1, Family.filled(editor.binding.recyclerView).adapter!!.itemCount)
        // Folders come from the rows' relative paths, with an All entry ahead of Camera.
        assertEquals(listOf("All", "Camera"), FolderItemStore.folders.map { it.name })
        Family.tap(editor.binding.recyclerView, 0)
        // Picking an image opens the background removal dialog under the tag AdjustFeatureDialog;
        // the cast fails if another fragment holds that tag.
        val dialog = activity.supportFragmentManager.findFragmentByTag("AdjustFeatureDialog") as BackgroundRemoveDialog
        // Skip keeps the picked image unchanged, so the editor photo becomes the 40-pixel-wide PNG
        // written above.
        dialog.binding!!.skipText.performClick()
        Family.idle()
        assertEquals(40, photoOf(editor).width)
    }

    @Test
    fun adjustTurnsTheDialOverThePhotoAndTheEditorShowsTheResult() {
        val (activity, editor) = Family.editor()
        editor.binding.finalFeatureAdject.performClick()
        forResult(activity, AdjectActivityLayout::class.java) { screen ->
            // the first item (brightness) turned to its end: the photo goes white
            val dial = screen.findViewById<View>(R.id.degree_bar)
            // Both events share one down time, and the move comes 50 ms after it.
            val t = SystemClock.uptimeMillis()
            // Presses at x 1000, and the move below drags to x 0: a 1000-pixel leftward drag in a
            // single move, which pushes the first item's value to its end.
            dial.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1000f, 10f, 0))
            dial.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 0f, 10f, 0))
            // Apply sets the result and finishes the screen, which ends forResult's wait.
            screen.findViewById<View>(R.id.btn_apply_skatch).performClick()
        }
        // Read from the editor's own bitmap, so the adjusted image must have come back through the
        // activity result.
        assertEquals(Color.WHITE, photoOf(editor).getPixel(30, 30))
    }

    @Test
    fun aFilterPresetRecoloursThePhotoApplyReturnsItAndResetCancels() {
        val (activity, editor) = Family.editor()
        editor.binding.finalFeatureFilter.performClick()
        forResult(activity, FilterActivityLayout::class.java) { screen ->
            val list = Family.filled(screen.binding.filterList)
            // One row per preset, so the list holds every entry of FilterPresets.filters.
            assertEquals(FilterPresets.filters.size, list.adapter!!.itemCount)
            // Selects the preset by clicking the filter_container inside the row at position 1.
            list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.filter_container).performClick()
            // "Warm": red up, blue down, so white turns light yellow
            Content.await { (screen.binding.imageView.drawable as BitmapDrawable).bitmap.getPixel(2, 2).takeIf { it != Color.WHITE } }
            // 255, 255, 204 is white with blue lowered by 51; red cannot rise above 255, so it
            // stays at 255.
            assertEquals(Color.rgb(255, 255, 204), (screen.binding.imageView.drawable as BitmapDrawable).bitmap.getPixel(2, 2))
            // Share writes the filtered bitmap to images/shared_bitmap.png under the cache
            // directory before sending it.
            screen.binding.shareButton.performClick()
            assertTrue(File(screen.cacheDir, "images/shared_bitmap.png").exists())
        }
        // The editor's copy is sampled at half its width, at row 2, to show that the returned
        // photo carries the filter.
        assertEquals(Color.rgb(255, 255, 204), photoOf(editor).getPixel(photoOf(editor).width / 2, 2))

        // Keeps the bitmap reference, so the later checks compare identity rather than pixels.
        val before = photoOf(editor)
        editor.binding.finalFeatureFilter.performClick()
        // Reset returns without an accepted image, so the editor must keep the exact bitmap object
        // it had.
        forResult(activity, FilterActivityLayout::class.java) { it.binding.resetButton.performClick() }
        // Identity with === shows the editor did not even swap in an equal copy.
        assertTrue(before === photoOf(editor))

        // a result that does not decode as an image leaves the photo as it was
        editor.binding.finalFeatureFilter.performClick()
        // A plain text file that no image decoder can read.
        val notAnImage = File(activity.cacheDir, "note.txt").apply { writeText("not an image") }
        // The result is sent straight to the editor with RESULT_OK and a filterImage_uri extra,
        // without building the filter screen, so only the decode-failure path runs.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("filterImage_uri", Uri.fromFile(notAnImage).toString()))
        Family.idle()
        assertTrue(before === photoOf(editor))
    }

    @Test
    fun saveWritesTheFrameAndItsDialogClosesAfterTheInterstitialOrOnCancel() {
        // Runs the splash first, so the ad setup it performs (see SplashActivityTest) is in place
        // when saving shows the interstitial.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        Family.idle()
        val (activity, editor) = Family.editor()
        editor.binding.saveBtn.performClick()

        // Saving writes into LayerFrames under the app's external files directory; listFiles
        // returns null, and !! throws, if that folder was never created.
        val saved = File(activity.getExternalFilesDir(null), "LayerFrames").listFiles()!!
        assertEquals(1, saved.size)
        // One save leaves exactly one file, named image_ followed by digits and .png.
        assertTrue(saved[0].name.matches(Regex("image_\\d+\\.png")))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Continue closes the dialog only once the interstitial step is done; the one-second idle
        // lets that happen.
        dialog.findViewById<View>(R.id.continueButton).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertFalse(dialog.isShowing)

        // A second save shows the dialog again; Cancel closes it at once, with no idle needed.
        editor.binding.saveBtn.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancleButton).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun shareSendsTheRenderedFrameThroughTheFileProvider() {
        val (activity, editor) = Family.editor()
        editor.binding.shareBtn.performClick()

        // The share is a plain ACTION_SEND with a content URI whose authority is the package name
        // plus .provider, which is the FileProvider authority the manifest must declare.
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("image/png", sent.type)
        val uri = sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(activity.packageName + ".provider", uri.authority)
        // The rendered frame is first written as data.png in the external cache; a non-empty file
        // shows the render produced bytes.
        assertTrue(File(activity.externalCacheDir, "data.png").length() > 0)
    }

    @Test
    fun savedFramesListTheFilesAndThePagerSharesAndDeletesThem() {
        Family.fresh()
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // This is the same folder the save test writes to, so the saved screen lists files placed
        // there by hand.
        val dir = File(app.getExternalFilesDir(null), "LayerFrames").apply { mkdirs() }
        val files = listOf("image_1.png", "image_2.png").map { name ->
            File(dir, name).apply { outputStream().use { Family.photo().compress(Bitmap.CompressFormat.PNG, 100, it) } }
        }
        val saved = Robolectric.buildActivity(LayerSavedActivity::class.java).setup().get()
        val list = saved.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        assertEquals(2, Family.filled(list).adapter!!.itemCount)
        Family.tap(list, 1)

        // Tapping row 1 starts the pager with position 1 in its intent extras.
        val open = shadowOf(saved).nextStartedActivity
        assertEquals(1, open.getIntExtra("position", -1))
        val pager = Robolectric.buildActivity(LayerSyveFenActivity::class.java, open).setup().get()
        // The looper runs for 200 ms before the current item is read, so the pager has time to
        // move to the requested page.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
        assertEquals(1, pager.binding.pager.currentItem)
        // Records the file on the current page before deletion changes imageList.
        val shown = File(pager.imageList[1])
        pager.binding.actionText.performClick()
        // The share goes through a chooser, so the ACTION_SEND intent is read from its
        // EXTRA_INTENT.
        val share = shadowOf(pager).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)

        // titleText deletes the current image once the dialog's positive button confirms it.
        pager.binding.titleText.performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        assertFalse(shown.exists())
        // One image is left, and the pager stays open.
        assertEquals(1, pager.imageList.size)
        pager.binding.titleText.performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        // Deleting the last image removes both files and finishes the pager.
        assertTrue(files.none { it.exists() })
        assertTrue(pager.isFinishing)
    }
}
