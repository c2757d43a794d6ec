/*
 * Walks the family frames feature from the home drawer into its host activity, through the
 * category, group and see-all screens, and on to the editor. Navigation is checked through the
 * host NavController's destination ids and the arguments of the current back stack entry; taps go
 * through Family.tap on each screen's RecyclerView. Frame content paths are built on
 * Content.start(). The photo pick and the crop are answered by hand with a file in the cache,
 * because Robolectric records started activities instead of running them. The last tests check the
 * editor's layers, photo dragging and template swapping once its images have loaded.
 */
package com.sm.family.pelratec

import android.content.Intent
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.imagecrop.BackgroundRemoveDialog
import app.layer.PreviewDialogFragment
import com.google.android.material.appbar.MaterialToolbar
import com.sm.family.pelratec.command.AlFrameTempleteViewModel
import com.sm.family.pelratec.fragments.FamilyLayerMainFragment
import com.sm.family.pelratec.fragments.PreviewFragment
import com.sm.family.pelratec.fragments.SeeAllFragment
import com.sm.family.pelratec.model.FramePreviewModel
import com.talvinex.shyari.HomeActivity
import com.yalantis.ucrop.UCropActivity
import content.Content
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import android.app.Activity
import android.net.Uri
import android.os.Looper
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FamilyFramesTest {

    @Test
    fun theDrawerOpensTheFamilyHostWithItsToolbarAndBack() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Opened without animation, so the drawer item can be clicked at once.
        home.binding.drawerLayout.openDrawer(android.view.Gravity.LEFT, false)
        home.findViewById<TextView>(com.talvinex.shyari.R.id.drawer_family_frames).performClick()
        // Builds the family host from the intent the drawer item started.
        val activity = Family.start(shadowOf(home).nextStartedActivity)
        // closed behind it, as after "Saved items" (its slide moves on frame by frame)
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS); home.binding.drawerLayout.computeScroll() }
        // The drawer must end fully closed once the slide has run.
        assertFalse(home.binding.drawerLayout.isDrawerVisible(android.view.Gravity.LEFT))

        // The host starts on the onboarding destination.
        assertEquals(R.id.familyOnBoardFragment, Family.nav(activity).currentDestination!!.id)
        // The up button is the toolbar's only ImageButton child; clicking it on the start
        // destination finishes the host activity.
        val toolbar = activity.binding.toolbar as MaterialToolbar
        assertEquals("Family frames", toolbar.title)
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is android.widget.ImageButton }.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aCategoryTapOpensItsFrameGroupsWithPathAndName() {
        val activity = Family.start()
        // The first screen lists the categories, and row 0 is Parents.
        val categories = Family.screen(activity).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        Family.tap(categories, 0)

        // Read from the new back stack entry, so path and catName are exactly what the category
        // tap passed.
        val args = Family.nav(activity).currentBackStackEntry!!.arguments!!
        assertEquals(R.id.fourDummyFragment, Family.nav(activity).currentDestination!!.id)
        // The path is the content root from Content.start() followed by family/parents.json.
        assertEquals(Content.start() + "family/parents.json", args.getString("path"))
        assertEquals("Parents", args.getString("catName"))
    }

    @Test
    fun frameGroupsListTheLayerJsonAndOpenTheirFrames() {
        val activity = Family.start()
        // Two taps in turn: first the category, then the first frame group.
        Family.tap(Family.screen(activity).requireView().findViewById(R.id.recyclerView), 0)
        Family.tap(Family.screen(activity).requireView().findViewById(R.id.recyclerView), 0)
        assertEquals(R.id.superviewCategoriesFragment, Family.nav(activity).currentDestination!!.id)
        // The action bar title follows the category name carried along.
        assertEquals("Parents", activity.supportActionBar!!.title)

        // all groups of the base address, each with its frame strip; a group opens its frames there
        val all = Family.start(Intent().setData(Uri.parse("family://frames/all")))
        val main = Family.screen(all) as FamilyLayerMainFragment
        // Each group row holds its own template_list strip, and the first group's strip holds one
        // frame.
        val strip = Family.filled(main.binding.recyclerView).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<RecyclerView>(R.id.template_list)
        assertEquals(1, Family.filled(strip).adapter!!.itemCount)
        // Opening a group from this list passes an empty path, unlike the category route, yet the
        // title is still Parents.
        Family.tap(main.binding.recyclerView, 0)
        val args = Family.nav(all).currentBackStackEntry!!.arguments!!
        assertEquals(R.id.frameAllCategoriesFragment, Family.nav(all).currentDestination!!.id)
        assertEquals("", args.getString("path"))
        assertEquals("Parents", all.supportActionBar!!.title)
    }

    @Test
    fun aSeeAllFramePicksCropsRemovesTheBackgroundAndOpensTheEditor() {
        val activity = Family.start()
        // Category first, then group, then the see-all item at position 1, which starts a gallery
        // pick.
        Family.tap(Family.screen(activity).requireView().findViewById(R.id.recyclerView), 0)
        Family.tap(Family.screen(activity).requireView().findViewById(R.id.recyclerView), 0)
        Family.tap((Family.screen(activity) as SeeAllFragment).binding.recyclerView, 1)

        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // A photo written to the cache answers the pick, and its file URI goes back as the result
        // data.
        val photo = File(activity.cacheDir, "photo.png")
        photo.outputStream().use { Family.photo().compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        Family.idle()
        // After the pick, the host starts UCropActivity for a result.
        val crop = shadowOf(activity).nextStartedActivityForResult
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        // Clicks the first child of the crop screen's root layout; the result code and intent the
        // cropper then holds are passed back to the host.
        val bar = (cropper.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.view.ViewGroup).getChildAt(0)
        bar.performClick()
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        Family.idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("AdjustFeatureDialog") as BackgroundRemoveDialog
        // Waits until originalBitmap is non-null after the removal, then uses that bitmap.
        dialog.binding!!.removeButton.performClick()
        val removed = Content.await { dialog.originalBitmap }
        // A corner pixel turns transparent while an inner pixel matches processedBitmap, so only
        // the outer area was removed.
        assertEquals(Color.TRANSPARENT, removed.getPixel(2, 2))
        assertEquals(dialog.processedBitmap!!.getPixel(30, 30), removed.getPixel(30, 30))
        // Apply hands the photo on and navigates to the editor.
        dialog.binding!!.applyText.performClick()
        Family.idle()

        assertEquals(R.id.editorPhotoViewFragment, Family.nav(activity).currentDestination!!.id)
        // Frame and photo reach the editor through AlFrameTempleteViewModel, scoped to the
        // activity, so it is read here with the activity as owner.
        val model = ViewModelProvider(activity)[AlFrameTempleteViewModel::class.java].frameModelData.value as FramePreviewModel
        // The chosen frame's background is background2.png under family/parents.
        assertEquals(Content.start() + "family/parents/background2.png", model.bgImage)
        assertEquals(removed, model.photo)

        // saved: the removed area, inside the foreground's border, shows the frame's background
        val editor = Family.screen(activity) as PreviewFragment
        // Save waits until both layer images have loaded, so the saved frame is complete.
        Content.await { if (editor.loadedImages.size == 2) true else null }
        editor.binding.saveBtn.performClick()
        // Decodes the first saved file; one save leaves only one.
        val saved = android.graphics.BitmapFactory.decodeFile(File(activity.getExternalFilesDir(null), "LayerFrames").listFiles()!![0].path)
        assertEquals(Color.rgb(0x1E, 0x88, 0xE5), saved.getPixel(58, 50))
    }

    @Test
    fun theEditorShowsTheLayersWithThePhotoBetweenAndClosesItsLoadingDialog() {
        val (activity, editor) = Family.editor()
        // A null PreviewDialogFragment.instance means the loading dialog has gone.
        Content.await { if (PreviewDialogFragment.instance == null) true else null }
        Content.await { if (editor.loadedImages.size == 2) true else null }
        assertNull(activity.supportFragmentManager.findFragmentByTag("ScreenLoadingDialog"))
        // The background view carries tag_image_loaded set to true once its image has been placed.
        assertEquals(true, editor.binding.backgroundImage.getTag(R.id.tag_image_loaded))
        assertEquals(Color.RED, (editor.binding.photoImage.drawable as android.graphics.drawable.BitmapDrawable).bitmap.getPixel(30, 30))

        // one finger drags the photo between the layers
        val photo = editor.binding.photoImage
        val t = SystemClock.uptimeMillis()
        // A down at 10, 10 and a move to 40, 30 should translate the photo by the exact finger
        // delta, 30 and 20.
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 40f, 30f, 0))
        assertEquals(30f, photo.translationX, 0.01f)
        assertEquals(20f, photo.translationY, 0.01f)
    }

    @Test
    fun aFrameWithOneLayerOrOneImageForBothClosesTheLoadingDialog() {
        // Covers a frame with no foreground and one whose foreground is the same file as its
        // background; both must still close the loading dialog.
        for (foreground in listOf(null, "family/parents/background.png")) {
            val (activity, _) = Family.editor(foreground = foreground)
            Content.await { if (PreviewDialogFragment.instance == null) true else null }
            assertNull(activity.supportFragmentManager.findFragmentByTag("ScreenLoadingDialog"))
        }
    }

    @Test
    fun theTemplateStripFillsAndATapSwapsTheLayers() {
        val (_, editor) = Family.editor()
        Content.await { if (editor.loadedImages.size == 2) true else null }
        // Opens the template strip; tapping row 1 loads that template's layers.
        editor.binding.changeTempleteBtn.performClick()
        Family.tap(editor.binding.templateRecycler, 1)

        // The swap loads asynchronously, so this waits until the background's top-left pixel has
        // the new template's colour.
        val background = Content.await {
            (editor.binding.backgroundImage.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap
                ?.takeIf { it.getPixel(0, 0) == Color.rgb(0x1E, 0x88, 0xE5) }
        }
        assertEquals(Color.rgb(0x1E, 0x88, 0xE5), background.getPixel(0, 0))
        // The strip still lists both templates after the swap.
        assertEquals(2, editor.binding.templateRecycler.adapter!!.itemCount)
    }
}
