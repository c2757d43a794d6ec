package app.ads

import android.os.Looper
import ads.AdMobManager
import app.ads2.RewardedAdManager
import app.ads2.getPreferences
import com.google.android.gms.ads.StandIn
import com.talvinex.shyari.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AdsHandlerTest {
    private val results = ArrayList<Pair<String, Boolean>>()

    private fun splash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get().also {
        shadowOf(Looper.getMainLooper()).idle()
        AdsHandler.adsManager!!.lastLoadTime = 0
    }

    @Before
    fun reset() {
        RewardedAdManager.enabled = true
    }

    @After
    fun restore() {
        StandIn.failLoads = false
    }

    @Test
    fun interstitialShowsBehindTheProgressDialogThenReportsOnceAndStartsTheTimeGate() {
        val activity = splash()

        AdsHandler.showAd(activity) { network, shown -> results.add(network to shown) }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(true, dialog.isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Admob" to true), results)
        assertFalse(dialog.isShowing)

        // AdMob's own interval (60 s) keeps the reloaded ad back
        shadowOf(Looper.getMainLooper()).idle()
        AdsHandler.showAd(activity) { network, shown -> results.add(network to shown) }
        assertEquals("NA" to false, results.last())

        // past it, the ad layer's "all" interval still holds the next ad
        getPreferences(activity).edit().putLong("all", 120).commit()
        val admob = AdsHandler.adsManager!!.providerMap.map[0] as AdMobManager
        admob.lastFullAdShownTime -= 61_000
        AdsHandler.showAd(activity) { network, shown -> results.add(network to shown) }
        assertEquals("Time up" to false, results.last())
        getPreferences(activity).edit().remove("all").commit()
    }

    @Test
    fun rewardedGateAnswersAtOnceWhenAdsAreOff() {
        val activity = splash()
        RewardedAdManager.enabled = false
        RewardedAdManager.showRewardedAd(activity) { network, shown -> results.add(network to shown) }
        assertEquals(listOf("0" to false), results)
    }
}
