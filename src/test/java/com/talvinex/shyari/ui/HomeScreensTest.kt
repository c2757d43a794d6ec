/*
 * Drives the home activity under Robolectric from a cold start. Each test calls home(), which
 * starts Content, runs the splash screen, advances the main looper past the splash's wait and
 * builds HomeActivity from the intent the splash started. Tests then wait on a RecyclerView
 * through list(), which returns only once the rows are bound. Navigation is checked through the
 * NavController of the nav_host_home fragment, by reading the current destination id and the
 * back-stack entry's arguments. tap() idles the looper for a second after each click, so the
 * screen change has already happened when it is asserted.
 */
package com.talvinex.shyari.ui

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.SearchView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.talvinex.shyari.HomeActivity
import com.talvinex.shyari.R
import com.talvinex.shyari.splash.SplashActivity
import content.Content
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The home screen, its section lists, the category hub and search, on the served home data. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class HomeScreensTest {

    /**
     * Content.start() must run before the splash is built. The seven-second idle lets the splash's
     * delayed launch run, and nextStartedActivity is that launch's intent, so HomeActivity gets
     * the same extras it would get on a device.
     */
    private fun home(): HomeActivity {
        Content.start()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(7, TimeUnit.SECONDS)
        return Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    }

    private fun nav(activity: HomeActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_home) as NavHostFragment).navController

    /**
     * Both counts must equal count. itemCount alone can be set before layout, while a matching
     * childCount means every item has a view, so getChildAt(i) is row i. Because of this, it only
     * suits lists whose rows all fit on the w360dp-h800dp screen. A count of 0 returns as soon as
     * the view exists with an empty adapter.
     */
    private fun list(activity: HomeActivity, id: Int, count: Int): RecyclerView = Content.await {
        activity.findViewById<RecyclerView?>(id)?.takeIf { it.adapter?.itemCount == count && it.childCount == count }
    }

    /** Taps and lets the ad gate's interstitial show and close before the screen changes. */
    private fun tap(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
    }

    @Test
    fun homeListsTheServedCategoriesAndACategoryOpensItsHub() {
        val activity = home()
        list(activity, R.id.recyclerView3, 2)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_home)!!
            .childFragmentManager.primaryNavigationFragment as HomeFragment
        assertEquals(1, fragment.bannerAdapter.itemCount)
        // of the trending categories only today's and the undated one are listed
        val today = list(activity, R.id.recyclerView1, 1)
        assertEquals("Birthday", today.getChildAt(0).findViewById<TextView>(R.id.item_name).text)

        tap(today.getChildAt(0))
        // A tap on a category row navigates to topCategoriesFullScreenFragment and passes the
        // row's name as catName.
        assertEquals(R.id.topCategoriesFullScreenFragment, nav(activity).currentDestination!!.id)
        assertEquals("Birthday", nav(activity).currentBackStackEntry!!.arguments!!.getString("catName"))
    }

    @Test
    fun withoutANetworkHomeSaysSoAndLoadsNothing() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Together these calls make the connectivity shadow report no network. They run before
        // home(), so the check made at start-up already sees the network missing.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val activity = home()
        // The extra second lets the posted toast appear before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals("check your internet!!!", ShadowToast.getTextOfLatestToast())
        // The adapter exists but stays empty, because nothing was loaded.
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.recyclerView3).adapter!!.itemCount)
    }

    @Test
    fun aSectionListsItsPartAndATapOpensTheHubOfThatCategory() {
        val activity = home()
        // imageView4 is the entry to the trending section. The section lists the served
        // categories, and its first row is "Love".
        tap(activity.findViewById(R.id.imageView4))
        assertEquals(R.id.trendingFragment, nav(activity).currentDestination!!.id)
        val trending = list(activity, R.id.recyclerHomeCat, 2)
        tap(trending.getChildAt(0))
        assertEquals("Love", nav(activity).currentBackStackEntry!!.arguments!!.getString("catName"))

        // the served events list is empty: the section shows no rows
        nav(activity).navigate(R.id.eventsFragment)
        // idle() runs the pending main-looper tasks, so the events fragment's view exists before
        // list() looks for recyclerView.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, list(activity, R.id.recyclerView, 0).adapter!!.itemCount)
    }

    @Test
    fun aHubButtonOpensItsContentWithTypeAndCategory() {
        val activity = home()
        // Goes straight to the Love hub without passing through the home list. The idle lets the
        // hub's view inflate before secondButton is looked up.
        nav(activity).navigate(R.id.to_allImageFragment, androidx.core.os.bundleOf("catName" to "Love"))
        shadowOf(Looper.getMainLooper()).idle()
        tap(activity.findViewById(R.id.secondButton))
        val args = nav(activity).currentBackStackEntry!!.arguments!!
        assertEquals(R.id.previewFragment, nav(activity).currentDestination!!.id)
        assertEquals("Love", args.getString("catName"))
        // The hub's second button opens the preview with contentType "gif" and keeps the category
        // name.
        assertEquals("gif", args.getString("contentType"))
    }

    @Test
    fun searchFiltersTheServedNamesAndARowOpensItsCategory() {
        val activity = home()
        // Waiting for the home list first means the served names are loaded before the search
        // filters them.
        list(activity, R.id.recyclerView3, 2)
        shadowOf(activity).clickMenuItem(R.id.navigation_search)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.searchFragment, nav(activity).currentDestination!!.id)

        // With submit false, only the text change drives the filter. The lowercase "birth"
        // matching "Birthday" shows that the match ignores case.
        activity.findViewById<SearchView>(R.id.searchView).setQuery("birth", false)
        val rows = Content.await { activity.findViewById<RecyclerView>(R.id.recyclerView).takeIf { it.childCount > 0 } }
        // Each row's first child is the TextView with the name. Comparing the names as a set
        // ignores both order and repeats.
        val names = (0 until rows.childCount).map { (rows.getChildAt(it) as android.view.ViewGroup).getChildAt(0) as TextView }
        assertEquals(setOf("Birthday"), names.map { it.text.toString() }.toSet())
        tap(rows.getChildAt(0))
        // A search row opens that category's hub directly.
        assertEquals(R.id.to_allImageFragment, nav(activity).currentDestination!!.id)
        assertEquals("Birthday", nav(activity).currentBackStackEntry!!.arguments!!.getString("catName"))
    }
}
