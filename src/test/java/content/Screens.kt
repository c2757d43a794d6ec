/*
 * Opens the app the way a launch does. home clears state kept across tests, builds SplashActivity,
 * advances the main looper 7 s and builds HomeActivity from the intent the splash started. nav and
 * screen read the nav_host_home NavHostFragment, and screen idles the looper first so pending
 * navigation has landed. tapRow, started and listIn find lists, tap their rows and pick out the
 * intents an activity sent.
 */
package content

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talvinex.shyari.HomeActivity
import com.talvinex.shyari.R
import com.talvinex.shyari.splash.SplashActivity
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Test side of the app's screens: opens the home as the splash does and follows its navigation. */
object Screens {
    /**
     * Glide and the file provider's paths outlive a test: made in one test, they keep that test's
     * folders. Called before a test starts the app and after it.
     */
    fun reset() {
        Glide.tearDown()
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /** The launcher's splash, then the home it opens after its 7 s. */
    fun home(): HomeActivity {
        reset()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(7, TimeUnit.SECONDS)
        return Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    }

    fun HomeActivity.nav() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_home) as NavHostFragment).navController

    /** The screen shown now, once the main looper has run what is pending. */
    fun HomeActivity.screen(): Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        return (supportFragmentManager.findFragmentById(R.id.nav_host_home) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
    }

    /** Waits for [list] to show a row at [position], then taps it and lets what it starts (an ad) run. */
    fun tapRow(list: RecyclerView, position: Int) {
        Content.await { list.findViewHolderForAdapterPosition(position) }.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
    }

    /** The next activity [activity] started with [action], past others (the permission request). */
    fun started(activity: Activity, action: String): Intent = Content.await {
        // nextStartedActivity removes each intent it returns and gives null when none remain,
        // which ends the sequence. Intents with other actions ahead of the wanted one are
        // consumed, and await retries until a match arrives.
        generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == action }
    }

    /** The first RecyclerView under [view]. */
    fun listIn(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { listIn(view.getChildAt(it)) }
        else -> null
    }
}
