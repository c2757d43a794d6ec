/*
 * Robolectric tests of the ad layer's interstitial waterfall, time gates, rewarded gate,
 * per-network readiness checks and config fetch. Each test starts from a splash so
 * AdsHandler.adsManager exists. Callback results are recorded as (network, shown) pairs, and ads
 * advance by idling the main looper. Static flags and preferences a test changes are set back.
 */
package app.ads

import android.os.Looper
import ads.AdUnitIds
import ads.AdMobManager
import ads.AppLovinInterstitialManager
import ads.FacebookAdProvider
import ads.ProviderMap
import ads.container.AdsManager
import api.RetrofitClient
import app.ads2.RewardedAdManager
import content.Content
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import app.ads2.getPreferences
import com.google.android.gms.ads.StandIn
import com.talvinex.shyari.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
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
    /**
     * JUnit makes a new instance for each test, so results starts empty every time.
     */
    private val results = ArrayList<Pair<String, Boolean>>()

    private fun splash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get().also {
        shadowOf(Looper.getMainLooper()).idle()
        // Zeroing the load and last-shown times keeps intervals started during the splash from
        // blocking the test; the cast expects AdMob at key 0.
        AdsHandler.adsManager!!.lastLoadTime = 0
        (AdsHandler.adsManager!!.providerMap.map[0] as AdMobManager).lastFullAdShownTime = 0
    }

    @Before
    fun reset() {
        // Set before every test because one test turns ads off.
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
        // 300 ms lets the delayed show run, and the idle that follows drains whatever it posted.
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
        (AdsHandler.adsManager!!.providerMap.map[0] as AdMobManager).lastFullAdShownTime = 0
        // With AdMob's own shown time zeroed, only the stored all interval of 120 can block, which
        // gives Time up.
        AdsHandler.showAd(activity) { network, shown -> results.add(network to shown) }
        assertEquals("Time up" to false, results.last())
        getPreferences(activity).edit().remove("all").commit()
    }

    @Test
    fun rewardedGateAnswersAtOnceWhenAdsAreOff() {
        val activity = splash()
        // Turned off only after the splash, so startup still ran with ads on.
        RewardedAdManager.enabled = false
        RewardedAdManager.showRewardedAd(activity) { network, shown -> results.add(network to shown) }
        // The answer arrives with no looper idling, as 0 and false.
        assertEquals(listOf("0" to false), results)
    }

    @Test
    fun waterfallShowsTheFirstLoadedProviderInPriorityOrder() {
        val activity = splash()
        val loaded = AdsHandler.adsManager!!.providerMap.map[0] as AdMobManager
        // A second AdMobManager with the same ids, flagged fullAdRequesting, sits first in the
        // map; the assertions below show that key 1 is the one that showed.
        val unloaded = AdMobManager().apply { config = loaded.config; fullAdRequesting = true }
        val saved = AdsHandler.adsManager
        // Replaced inside try and restored in finally, so other tests get the splash's manager
        // back.
        AdsHandler.adsManager = AdsManager(ProviderMap(mapOf(0 to unloaded, 1 to loaded)))
        try {
            AdsHandler.showAd(activity) { network, shown -> results.add(network to shown) }
            shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("Admob" to true), results)
            assertEquals(0L, unloaded.lastFullAdShownTime)
            assertTrue(loaded.lastFullAdShownTime > 0)
        } finally {
            AdsHandler.adsManager = saved
        }
    }

    @Test
    fun aFullAdThatFailsToShowReportsFalseAndANewOneLoads() {
        val activity = splash()
        val admob = AdsHandler.adsManager!!.providerMap.map[0] as AdMobManager
        // Called for its side effect of starting a load, which the idle then completes.
        admob.isFullAdReady(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val shown = admob.fullAd!!
        admob.showFullAd(activity) { _, _ -> }
        // shown again before its dismissal, the same ad fails to show
        admob.showFullAd(activity) { network, ok -> results.add(network to ok) }
        assertEquals(listOf("Admob" to false), results)
        shadowOf(Looper.getMainLooper()).idle()
        // A new object in fullAd shows that the ad which failed was replaced.
        assertNotSame(shown, admob.fullAd!!)
    }

    @Test
    fun readinessChecksLeaveTheInterstitialThatIsLoadingInItsSlot() {
        val activity = splash()
        // Seven unit ids: entry, full, banner and leader are named, and the last three are empty.
        val ids = AdUnitIds("entry", "full", "banner", "leader", "", "", "")
        val fan = FacebookAdProvider().apply { config = ids }
        // The first check starts a load in the entry slot; the second must not swap the ad object
        // held there.
        fan.isInterstitialReady(activity)
        val entry = fan.entryInterstitialAd
        fan.isInterstitialReady(activity)
        assertSame(entry, fan.entryInterstitialAd)

        val max = AppLovinInterstitialManager().apply { config = ids }
        // The AppLovin manager keeps the same rule across isLoaded and then isReady.
        max.isLoaded(activity)
        val full = max.interstitialAd
        max.isReady(activity)
        assertSame(full, max.interstitialAd)
    }

    @Test
    fun rewardedGateCountsCallsThenWaitsForItsEntryTime() {
        val activity = splash()
        // With callCount at 0 and callLimit at 2, the second call is the one that shows.
        RewardedAdManager.callCount = 0
        RewardedAdManager.callLimit = 2
        getPreferences(activity).edit().remove("entry").commit()
        try {
            RewardedAdManager.showRewardedAd(activity) { network, shown -> results.add(network to shown) }
            assertEquals("Time up" to false, results.last())

            RewardedAdManager.showRewardedAd(activity) { network, shown -> results.add(network to shown) }
            shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("Admob" to true, results.last())
            // entry is stored in seconds and, after a show, lies in the future, which is what
            // blocks the third call.
            assertTrue(getPreferences(activity).getLong("entry", 0) > System.currentTimeMillis() / 1000)

            RewardedAdManager.showRewardedAd(activity) { network, shown -> results.add(network to shown) }
            assertEquals("Time up" to false, results.last())
        } finally {
            // callLimit goes back to 0 and entry is removed even if an assertion fails.
            RewardedAdManager.callLimit = 0
            getPreferences(activity).edit().remove("entry").commit()
        }
    }

    @Test
    fun adConfigIsFetchedFromTheServerAndAPartialPlacementFallsBackToTheResources() {
        Content.start()
        val context = RuntimeEnvironment.getApplication()
        RetrofitClient.retrofit = null
        AdsHandler.fetchAdConfig(context)
        val prefs = getPreferences(context)
        Content.await { prefs.getString("priority", null) }
        // Both sides go through JSONObject, so differences in spacing do not matter.
        assertEquals(JSONObject("{\"Admob\":0,\"Inhouse\":1}").toString(), JSONObject(prefs.getString("priority", null)!!).toString())
        assertEquals(45L, prefs.getLong("all", 0))
        assertEquals(90L, prefs.getLong("admob", 0))
        val placement = prefs.getString("placement", null)
        // The placement has no Fb entry, so the result is null.
        assertNull(AdsHandler.parseProviderConfig(placement, "Fb"))
        // optString gives an empty string for an absent key as well as for an empty value.
        assertEquals("", AdsHandler.parseProviderConfig(placement, "Admob")!!.optString("appopen"))
        // Clears all ad preferences so later tests start without the fetched config.
        prefs.edit().clear().commit()
    }
}
