/*
 * Exercises HomeActivity as it is reached from the splash: its navigation shell, drawer, native ad
 * slot, permission prompts and back handling. home() runs the splash for its full wait, takes the
 * intent it started and builds HomeActivity from it, so each test begins as a launch would.
 * RewardedAdManager.enabled is global state that one test turns off, so restore puts it back after
 * every test. The drawer's slide is driven by settle, which advances the main looper and calls
 * computeScroll in steps.
 */
package com.talvinex.shyari

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ads2.RewardedAdManager
import com.talvinex.shyari.splash.SplashActivity
import content.Content
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.TimeUnit

/** The home shell as the launcher reaches it: the splash, then HomeActivity. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    @After
    fun restore() {
        // Runs after every test, failing ones included, so a disabled flag cannot leak into later
        // tests.
        RewardedAdManager.enabled = true
    }

    private fun home(): HomeActivity {
        Content.start()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Seven seconds covers the splash's wait before it starts home (see SplashActivityTest).
        shadowOf(Looper.getMainLooper()).idleFor(7, TimeUnit.SECONDS)
        val intent = shadowOf(splash).nextStartedActivity
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get().also {
            // Idles once more, so work posted during setup has run before the caller inspects the
            // activity.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun nav(activity: HomeActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_home) as NavHostFragment).navController

    /** Lets the drawer's slide run: it moves on frame by frame, as each frame's scroll step would. */
    private fun settle(drawer: DrawerLayout) {
        // Twenty 50 ms steps give the slide one simulated second; computeScroll is called by hand
        // because no frames are drawn.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            drawer.computeScroll()
        }
    }

    private fun navigationIcon(activity: HomeActivity): View {
        val toolbar = activity.binding.appBarHolder.toolbar.root as androidx.appcompat.widget.Toolbar
        // The navigation icon is the toolbar's only ImageButton child; first throws if there is
        // none.
        return (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }
    }

    @Test
    fun theShellOpensOnHomeAndItsDrawerAndAppBarFollowTheDestination() {
        val activity = home()
        val drawer = activity.binding.drawerLayout as DrawerLayout
        assertEquals(R.id.nav_full_screen, nav(activity).currentDestination!!.id)
        assertTrue(activity.supportActionBar != null)
        assertEquals(View.VISIBLE, activity.binding.appBarHolder.root.visibility)
        // The drawer is unlocked on home and locked closed on saved items, so it can only be
        // opened from home.
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START))

        navigationIcon(activity).performClick()
        settle(drawer)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        drawer.closeDrawer(GravityCompat.START, false)

        nav(activity).navigate(R.id.nav_saved_items)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.binding.appBarHolder.root.visibility)
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START))
        // On saved items the icon acts as up and returns to home.
        navigationIcon(activity).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.nav_full_screen, nav(activity).currentDestination!!.id)
    }

    @Test
    fun theNativeSlotIsFilledWhileRewardedAdsAreOnAndHiddenOtherwise() {
        val activity = home()
        // With rewarded ads on, a native ad view is added into adContainer.
        assertTrue(activity.binding.contentHolder.adContainer.childCount > 0)

        RewardedAdManager.enabled = false
        // Built directly rather than through home(), because only this activity's setup, made
        // after the flag is off, decides the slot's visibility.
        val off = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertEquals(View.GONE, off.binding.contentHolder.adContainer.visibility)
    }

    /** The home screen's permission request, answered with [result]: the permission it asked for. */
    private fun answerPrompt(result: Int, activity: HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()): String {
        // Reads the last permission request the activity made during setup; by default a fresh
        // activity is built for each call.
        val request = shadowOf(activity).lastRequestedPermission
        // Answers with exactly one result, matching the single permission requested.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        // single() fails if the activity asked for more than one permission at once.
        return request.requestedPermissions.single()
    }

    @Test
    fun thePermissionPromptsToastWhenGrantedAndAlertWhenDenied() {
        // On the default SDK, home asks for notifications; this first call reuses the activity
        // from home().
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, answerPrompt(PackageManager.PERMISSION_GRANTED, home()))
        assertEquals("Notification permission is Granted", ShadowToast.getTextOfLatestToast())
        answerPrompt(PackageManager.PERMISSION_DENIED)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Storage permission is required, to create card", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        // below Android 13 the storage permission is asked for instead
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.S_V2)
        try {
            // Each answerPrompt call here builds a new activity, which reads the lowered SDK_INT
            // during its setup.
            assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, answerPrompt(PackageManager.PERMISSION_GRANTED))
            assertEquals("Storage Permission Granted", ShadowToast.getTextOfLatestToast())
            answerPrompt(PackageManager.PERMISSION_DENIED)
            val alert = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals("Storage Permission", alert.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM)
        }
    }

    @Test
    fun backOnHomeAsksToExitAfterTheRewardedAdAndElsewherePops() {
        val activity = home()
        // Away from home, back pops to home instead of asking to exit.
        nav(activity).navigate(R.id.nav_saved_items)
        shadowOf(Looper.getMainLooper()).idle()
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.nav_full_screen, nav(activity).currentDestination!!.id)

        activity.onBackPressed()
        // On home, back asks to exit; the one-second idle lets the rewarded ad step run before the
        // dialog is checked.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Cancel closes the dialog and keeps the activity running.
        dialog.findViewById<View>(R.id.btn_cancel).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        // Exit finishes the activity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_exit).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theDrawerItemsOpenSavedItemsAndSendTheirIntents() {
        val activity = home()
        val drawer = activity.binding.drawerLayout as DrawerLayout
        drawer.openDrawer(GravityCompat.START, false)
        // The item navigates and closes the drawer; settle runs the closing slide.
        activity.findViewById<TextView>(R.id.drawer_saved_items).performClick()
        settle(drawer)
        assertEquals(R.id.nav_saved_items, nav(activity).currentDestination!!.id)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))

        // Drains the intents started earlier, so each nextStartedActivity below belongs to the
        // item just clicked.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        activity.findViewById<TextView>(R.id.drawer_more_apps).performClick()
        // More apps and the privacy policy open URLs from string resources, and rate us opens the
        // market details URI for the package.
        assertEquals(activity.getString(R.string.more_apps), shadowOf(activity).nextStartedActivity.data.toString())
        activity.findViewById<TextView>(R.id.drawer_rate_us).performClick()
        assertEquals("market://details?id=" + activity.packageName, shadowOf(activity).nextStartedActivity.data.toString())
        activity.findViewById<TextView>(R.id.drawer_share_app).performClick()
        // Share goes through a chooser, and its inner intent carries the store link as text.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.packageName, share.getStringExtra(Intent.EXTRA_TEXT))
        activity.findViewById<TextView>(R.id.drawer_privacy_policy).performClick()
        assertEquals(activity.getString(R.string.pp), shadowOf(activity).nextStartedActivity.data.toString())
    }
}
