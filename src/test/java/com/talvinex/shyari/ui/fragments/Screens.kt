/*
 * Builds every fragment test's starting point and holds its HomeActivity and NavController. init
 * runs in this order: start Content, drop Glide's and FileProvider's cached state, grant the
 * notification permission, build HomeActivity, go straight to the hub for catName, idle, then
 * click the given hub button. After that, tests use view, click, at, list and started. click
 * always idles the looper a second, and at, list and started wait through Content.await. list
 * needs at least one laid-out child, so it only suits a count of one or more.
 */
package com.talvinex.shyari.ui.fragments

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talvinex.shyari.HomeActivity
import com.talvinex.shyari.R
import content.Content
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The app as a user reaches the content screens: the main screen, a category's hub, a button. */
class Screens(catName: String, hubButton: Int) {
    /**
     * Set once in init and used by every helper after it.
     */
    val activity: HomeActivity
    val nav: NavController

    init {
        Content.start()
        // Each test has its own app folders: Glide and FileProvider must not keep the last test's
        Glide.tearDown()
        // sCache is a private static map in FileProvider. Reflection opens the field and clears
        // the map, so that file-provider URIs resolve against this test's folders.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as HashMap<*, *>).clear() }
        // Granted before the activity is built, so no permission request comes up during the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_home) as NavHostFragment).navController
        // Goes straight to the hub for catName without passing through the home lists.
        nav.navigate(R.id.trendingFullScreenFragment, bundleOf("catName" to catName))
        idle()
        click(hubButton)
    }

    /** Runs the main looper a second on: long enough for an interstitial's delayed show. */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

    /**
     * The caller chooses T. A view of another type fails only where the result is used as T.
     */
    fun <T : View> view(id: Int): T = activity.findViewById(id)

    /** Waits until the screen [destination] shows (a step may wait on an ad first). */
    fun at(destination: Int) = Content.await { nav.currentDestination?.id?.takeIf { it == destination } }

    /**
     * Every click is followed by a second of looper time, so an ad-gated step has finished before
     * the next check.
     */
    fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    /** The list once it holds [count] items and shows the first. */
    fun list(id: Int, count: Int): RecyclerView =
        Content.await { activity.findViewById<RecyclerView?>(id)?.takeIf { it.adapter?.itemCount == count && it.childCount > 0 } }

    /** The next activity the screen starts (a share, a picker), waiting for it if it comes late. */
    fun started(): Intent = Content.await { shadowOf(activity).nextStartedActivity }
}
