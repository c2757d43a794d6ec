/*
 * Helpers for tests of the family frame screens hosted by LayerMainctivity against the content
 * server. start brings up the server and a new activity, while nav and screen read the navigation
 * host's controller and current fragment. filled and tap wait until a list has items and lay it
 * out so its rows exist. editor goes from the see-all screen to PreviewFragment by handing a photo
 * to the see-all screen as the background-removal callback would. Each step that posts work is
 * followed by idle.
 */
package com.sm.family.pelratec

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import content.Content
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Test helpers for the family frame screens, hosted by LayerMainctivity on the content stand-in. */
object Family {
    /** The content stand-in up, and FileProvider's roots (kept per process) forgotten: each test has its own folders. */
    fun fresh() {
        Content.start()
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
            .apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    fun start(intent: android.content.Intent? = null): LayerMainctivity {
        fresh()
        // With no intent, Robolectric builds the activity with its default launch intent.
        val controller = if (intent == null) Robolectric.buildActivity(LayerMainctivity::class.java)
        else Robolectric.buildActivity(LayerMainctivity::class.java, intent)
        // Idling after setup runs startup work posted to the main looper before the activity is
        // returned.
        return controller.setup().get().also { idle() }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun nav(activity: LayerMainctivity): NavController = host(activity).navController

    /**
     * The host's primaryNavigationFragment is the current destination's fragment; the !! throws if
     * no destination is shown yet.
     */
    fun screen(activity: LayerMainctivity): Fragment = host(activity).childFragmentManager.primaryNavigationFragment!!

    private fun host(activity: LayerMainctivity) =
        activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

    /** The list once the content stand-in has filled it, laid out so its rows exist. */
    fun filled(list: RecyclerView): RecyclerView {
        // Waits until the list has an adapter that reports at least one item.
        Content.await { list.adapter?.itemCount?.takeIf { it > 0 } }
        // Measures exactly 1080 wide and up to 1920 tall. Layout uses at least height 1, so a list
        // that measures to zero is still laid out and creates its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight.coerceAtLeast(1))
        return list
    }

    fun tap(list: RecyclerView, position: Int) {
        // A position beyond the rows that fit in the 1920-pixel height has no holder, and the !!
        // then fails the test.
        filled(list).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** A photo: a red square on white. */
    fun photo(): Bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.WHITE)
        // x and y from 20 to 39 give a 20×20 red square centred in the 60×60 bitmap.
        for (x in 20 until 40) for (y in 20 until 40) setPixel(x, y, Color.RED)
    }

    /** The editor as the see-all screen opens it after background removal, with [photo]. */
    fun editor(photo: Bitmap = photo(), foreground: String? = "family/parents/forground.png"): Pair<LayerMainctivity, com.sm.family.pelratec.fragments.PreviewFragment> {
        val activity = start()
        // The URL of the Parents categories JSON, passed to the see-all screen under "path".
        val path = Content.start() + "family/parents.json"
        nav(activity).navigate(R.id.superviewCategoriesFragment, Bundle().apply {
            putInt("polisiton_of_frameCAt", 0); putString("catName", "Parents"); putString("path", path)
        })
        idle()
        val seeAll = screen(activity) as com.sm.family.pelratec.fragments.SeeAllFragment
        // Both URLs are set on the screen before the callback; a null foreground leaves
        // foregroundUrl null.
        seeAll.backgroundUrl = Content.start() + "family/parents/background.png"
        seeAll.foregroundUrl = foreground?.let { Content.start() + it }
        seeAll.onDataBrbgRemovePass(photo)
        // Idling lets the navigation started by the callback finish, so the current screen can be
        // cast to PreviewFragment.
        idle()
        return activity to screen(activity) as com.sm.family.pelratec.fragments.PreviewFragment
    }
}
