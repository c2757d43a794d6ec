/*
 * Checks SplashActivity's ad setup, its banner and its timed hand-off to HomeActivity. The test
 * inspects the first ad provider for its preloads, idles the looper so the banner fills, then
 * advances seven seconds for the start of home.
 */
package com.talvinex.shyari.splash

import ads.AdMobManager
import android.os.Looper
import android.widget.LinearLayout
import app.ads.AdsHandler
import com.google.android.gms.ads.AdView
import com.talvinex.shyari.HomeActivity
import com.talvinex.shyari.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun splashSetsUpTheAdsThenOpensHomeAfterSevenSeconds() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        // providers built from the default priority, AdMob first: its preload loaded the full
        // ad and its splash preload the entry ad
        val admob = AdsHandler.adsManager!!.providerMap.map[0] as AdMobManager
        assertNotNull(admob.fullAd)
        assertTrue(admob.entryAdReady)

        // the adaptive banner is requested and shown: the ad layout holds the banner, filled
        shadowOf(Looper.getMainLooper()).idle()
        val ads = activity.findViewById<LinearLayout>(R.id.ads_layout)
        // A child inside the AdView shows the banner content was added.
        assertEquals(1, (ads.getChildAt(0) as AdView).childCount)

        shadowOf(Looper.getMainLooper()).idleFor(7, TimeUnit.SECONDS)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        // The splash finishes itself once home has started.
        assertTrue(activity.isFinishing)
    }
}
