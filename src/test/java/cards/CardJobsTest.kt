/*
 * Drives HomeActivity through its photo-on-card flow against the content server. It asserts on
 * navigation destinations and arguments, saved preferences, files in the external files folder,
 * started share intents and the rewarded ad. openCardMaker is the common entry: it opens the
 * Birthday hub, taps the poster button, waits for the single background row and taps it. Tests for
 * a returning user call savedProfile first and dismiss any profile dialog, while the first-run
 * test fills that dialog and answers its photo pick. The helpers depend on Content.await retrying
 * its block until the block gives a non-null value.
 */
package cards

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ads2.RewardedAdManager
import com.talvinex.shyari.HomeActivity
import com.talvinex.shyari.R
import content.Content
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import viewmodel.CardViewModel

/**
 * The photo-on-card jobs from the home screen: the category hub's poster button, the backgrounds,
 * the profile, the designs and the share screen.
 */
@RunWith(RobolectricTestRunner::class)
class CardJobsTest {
    @Before
    fun start() {
        Content.start()
    }

    @Test
    fun aTappedBackgroundOpensTheCardMaker() {
        val nav = nav(openCardMaker())
        assertEquals(R.id.createCardFragment, nav.currentDestination!!.id)
        // The arguments carry the tapped background's storage folder and its list position.
        assertEquals("/Birthday/background", nav.currentBackStackEntry!!.arguments!!.getString("filePath"))
        assertEquals(0, nav.currentBackStackEntry!!.arguments!!.getInt("position"))
    }

    @Test
    fun theFirstRunProfileIsSavedWithItsCroppedAvatar() {
        val activity = openCardMaker()
        // With no saved profile, opening the card maker leaves the profile dialog as the newest
        // AlertDialog.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.nameET).setText("Asha")
        dialog.findViewById<EditText>(R.id.cNameET).setText("Asha Sweets")
        dialog.findViewById<EditText>(R.id.mobileET).setText("98765")
        dialog.findViewById<EditText>(R.id.webNameET).setText("asha.example")

        // The gallery is a device: it answers with the photo the test hands it.
        dialog.findViewById<View>(R.id.plusLinear).performClick()
        // The choose-existing option in the newest dialog starts a content picker for a result,
        // which the next lines read and answer.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvChooseExisting).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // The answer is a file URI to a 60×40 blue PNG. Idling lets the activity handle it before
        // the dialog's done buttons are pressed.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo(activity)))
        shadowOf(Looper.getMainLooper()).idle()
        // mDone is pressed before pDone. The four fields are checked in DailyWishes only after
        // both presses.
        dialog.findViewById<View>(R.id.mDone).performClick()
        dialog.findViewById<View>(R.id.pDone).performClick()

        val prefs = activity.getSharedPreferences("DailyWishes", Context.MODE_PRIVATE)
        assertEquals("Asha", prefs.getString("U_NAME", null))
        assertEquals("Asha Sweets", prefs.getString("U_CNAME", null))
        assertEquals("98765", prefs.getString("U_MOBILE", null))
        assertEquals("asha.example", prefs.getString("U_WEBNAME", null))
        // The avatar is written off the main thread. singleOrNull keeps the wait going while
        // Profile is missing, empty or holds more than one file.
        val profile = Content.await { File(activity.getExternalFilesDir(null), "Profile").listFiles()?.singleOrNull() }
        assertTrue(profile.name.endsWith(".png"))
    }

    @Test
    fun aDesignWithTheSavedProfileIsCapturedForTheShareScreen() {
        savedProfile()
        val activity = openCardMaker()
        ShadowAlertDialog.getLatestAlertDialog()?.dismiss()
        // designs waits for six pages and the name view; the name shown must be the one
        // savedProfile stored.
        val pager = designs(activity)
        assertEquals("Ravi", activity.findViewById<TextView>(R.id.name).text.toString())
        // A second of looper time before and after the right-arrow tap lets the pager settle, and
        // the tap must move it from page 0 to page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<View>(R.id.arrowRight).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, pager.currentItem)

        // Tapping the card image must navigate to the share screen and leave a selected card in
        // the activity-scoped CardViewModel.
        activity.findViewById<View>(R.id.myImage).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.photoOnCardShareFragment, nav(activity).currentDestination!!.id)
        assertNotNull(ViewModelProvider(activity)[CardViewModel::class.java].selectedCard.value)
    }

    @Test
    fun theFinishedCardIsSharedSavedAndSharedAfterTheRewardedAd() {
        savedProfile()
        val activity = openCardMaker()
        ShadowAlertDialog.getLatestAlertDialog()?.dismiss()
        designs(activity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<View>(R.id.myImage).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.findViewById<ImageView>(R.id.primaryImage).drawable)

        activity.findViewById<View>(R.id.whatsapp).performClick()
        // nextShare skips started activities until it finds an ACTION_SEND one, which must carry
        // the card as EXTRA_STREAM.
        assertNotNull(nextShare(activity).getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        activity.findViewById<View>(R.id.more).performClick()
        // The more button saves the card; the wait ends once the Card folder holds exactly one
        // file.
        Content.await { File(activity.getExternalFilesDir(null), "Card").listFiles()?.singleOrNull() }

        // shared through the rewarded ad, which the next one then replaces
        val ad = RewardedAdManager.rewardedAd
        assertNotNull(ad)
        activity.findViewById<View>(R.id.share).performClick()
        assertNotNull(nextShare(activity).getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        // After sharing through the ad, RewardedAdManager must hold a new, non-null ad rather than
        // the one used.
        assertTrue(RewardedAdManager.rewardedAd.let { it != null && it !== ad })
    }

    private fun nav(activity: HomeActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_home) as NavHostFragment).navController

    /** Home, the category hub of Birthday, its poster button (after its interstitial), the first background. */
    private fun openCardMaker(): HomeActivity {
        // setup takes the activity through create, start, resume and becoming visible.
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        nav(activity).navigate(R.id.to_allImageFragment, bundleOf("catName" to "Birthday"))
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.sixthButton).performClick()
        // The two seconds of looper time must cover the poster button's delay. The list is then
        // awaited until it has exactly one child, which is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        Content.await {
            activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.childCount == 1 }
        }.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Writes a 60×40 blue PNG to the cache folder and returns its file URI as the gallery's
     * answer.
     */
    private fun photo(activity: Activity): Uri {
        val file = File(activity.cacheDir, "picked.png")
        file.outputStream().use {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return Uri.fromFile(file)
    }

    /** A returning user: the profile and its avatar were saved before. */
    private fun savedProfile() {
        val context = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the values are stored before the activity starts and
        // reads them.
        context.getSharedPreferences("DailyWishes", Context.MODE_PRIVATE).edit()
            .putInt("eventSize", 1).putString("U_NAME", "Ravi").putString("U_CNAME", "Ravi Prints")
            .putString("U_MOBILE", "12345").putString("U_WEBNAME", "ravi.example").commit()
        // mkdirs because the Profile folder may not exist yet; its single PNG serves as the saved
        // avatar.
        val dir = File(context.getExternalFilesDir(null), "Profile").apply { mkdirs() }
        File(dir, "1.png").outputStream().use {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    /**
     * Retries until photoViewPager exists with six items and the name view exists, then returns
     * the pager.
     */
    private fun designs(activity: HomeActivity): ViewPager2 = Content.await {
        activity.findViewById<ViewPager2>(R.id.photoViewPager)
            ?.takeIf { it.adapter?.itemCount == 6 && activity.findViewById<TextView>(R.id.name) != null }
    }

    private fun nextShare(activity: Activity): Intent = Content.await {
        // generateSequence ends when nextStartedActivity gives null, and firstOrNull then gives
        // null so the wait retries. Activities read while searching are consumed, so later reads
        // never see them.
        generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_SEND }
    }
}
