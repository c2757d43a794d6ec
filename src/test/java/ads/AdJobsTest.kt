/*
 * Robolectric tests of the app-open ad manager across screen changes, of in-house ads from stored
 * list to home slot to click report, and of loading a rectangle banner from a stored entry. The
 * tests put back the shared static state they change (AdsHandler.nativeViewFactory,
 * ApiClient.retrofit, StandIn.failLoads, the inhouse preference). They move time forward by idling
 * the main looper instead of waiting.
 */
package ads

import adviews.FragmentViewFactory
import app.ads.AdsHandler
import app.startup.BaseApplication
import com.google.android.gms.ads.StandIn
import org.junit.After
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import android.widget.LinearLayout
import app.ads2.getPreferences
import com.google.android.gms.ads.appopen.AppOpenAd
import com.sm.family.pelratec.LayerMainctivity
import com.sun.net.httpserver.HttpServer
import com.talvinex.shyari.HomeActivity
import com.talvinex.shyari.R
import com.talvinex.shyari.splash.SplashActivity
import content.Content
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import kotlinx.coroutines.runBlocking
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The app-open ad and the in-house ads, from the screens that reach them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class AdJobsTest {

    /**
     * Runs the main-looper tasks due within the given seconds, so delayed startup and ad callbacks
     * fire without real waiting.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS)

    /**
     * Seven seconds of idling lets the splash's posted work finish before a test reads what it
     * left behind.
     */
    private fun splash(): SplashActivity =
        Robolectric.buildActivity(SplashActivity::class.java).setup().get().also { idle(7) }

    @After
    fun restore() {
        StandIn.failLoads = false
    }

    @Test
    fun theAppOpenAdShowsOnReturningToTheAppButNotOverTheSplash() {
        Content.start()
        // The ad layer is set up once per process, so this test's application gets its own manager,
        // made as AdsHandler makes it. Under Robolectric the process lifecycle only follows the first
        // test's application: the test hands the manager the process start itself.
        val manager = AppOpenManager(RuntimeEnvironment.getApplication() as BaseApplication)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        manager.onStart()
        idle(7)
        // Null here means that starting over the splash left no ad loaded.
        assertNull(manager.appOpenAd)
        splash.pause().stop().destroy()

        // back in the app on a family screen: the first return loads the ad, the next shows it and,
        // once it is dismissed, loads a fresh one
        Robolectric.buildActivity(LayerMainctivity::class.java).setup()
        manager.onStart()
        idle(1)
        // !! fails the test with a NullPointerException if the first return loaded nothing.
        val loaded = manager.appOpenAd!!
        manager.onStart()
        idle(1)
        // A callback attached to the earlier ad is the sign checked that it went through the show
        // step; the cast expects the manager to hold an AppOpenAd.
        assertNotNull((loaded as AppOpenAd).fullScreenContentCallback)
        assertNotSame(loaded, manager.appOpenAd)
    }

    @Test
    fun theInHouseListIsFetchedShownInASlotAndAClickOpensTheStoreAndIsTracked() {
        Content.start()
        // A blocking queue lets the server thread add requests while the test thread waits on poll
        // with a timeout.
        val tracked = LinkedBlockingQueue<String>()
        // Port 0 takes any free port, which is read back below to build the base URL.
        val tracker = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                tracked.add(exchange.requestURI.path + " " + exchange.requestBody.readBytes().decodeToString())
                exchange.sendResponseHeaders(200, -1)
                exchange.close()
            }
            start()
        }
        // Retrofit is built on this server's port, so the click report lands in tracked; the
        // scalars converter passes bodies as plain strings.
        api.ApiClient.retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:${tracker.address.port}/")
            .addConverterFactory(ScalarsConverterFactory.create()).build()
        val context = RuntimeEnvironment.getApplication()
        try {
            val splash = splash()
            // only this app's ads for this country, not this app itself, are kept
            val stored = JSONArray(Content.await { getPreferences(context).getString("inhouse", null) })
            assertEquals(1, stored.length())
            assertEquals("com.example.quotes", stored.getJSONObject(0).getString("pkg"))

            // The next start builds the waterfall from the served priority (AdMob, then in-house).
            // The ad layer is built once per process, so the test sets that waterfall itself; AdMob
            // has no fill and the in-house ad takes the home slot.
            val built = AdsHandler.nativeViewFactory
            // Key 0 is tried before key 1, so the in-house ad only shows when AdMob yields
            // nothing.
            AdsHandler.nativeViewFactory = FragmentViewFactory(ProviderMap(mapOf(0 to AdsHandler.admob, 1 to AdsHandler.inHouse)))
            StandIn.failLoads = true
            // The home screen is built from the intent the splash started, so it starts the way
            // the app would after the splash.
            val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
            val slot = home.findViewById<LinearLayout>(R.id.ad_container)
            // The ad counts as present only once child 0 of the slot is an ImageView with a
            // drawable; anything else makes the block yield null.
            val ad = Content.await { (slot.getChildAt(0) as? ImageView)?.takeIf { it.drawable != null } }

            ad.performClick()
            // generateSequence stops at the first null, so first throws NoSuchElementException if
            // no ACTION_VIEW intent was started; other started intents are skipped.
            val store = generateSequence { shadowOf(home.application).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
            assertEquals("market://details?id=com.example.quotes", store.dataString)
            // Waits up to 10 seconds for the report and fails through !! on timeout; splitting
            // once keeps any spaces inside the body.
            val (path, body) = tracked.poll(10, TimeUnit.SECONDS)!!.split(" ", limit = 2)
            assertEquals("/track", path)
            assertEquals("com.example.quotes", JSONObject(body).getString("topkg"))
            assertEquals(context.packageName, JSONObject(body).getString("frompkg"))
            AdsHandler.nativeViewFactory = built
        } finally {
            api.ApiClient.retrofit = null
            tracker.stop(0)
        }
    }

    @Test
    fun anInHouseAdWithNoImageOfTheSlotSizeGivesNoView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val prefs = getPreferences(activity)
        // commit writes synchronously, so the provider reads this entry: one larger_banner image
        // and an empty mrect list.
        prefs.edit().putString("inhouse", """[{"pkg":"com.example.quotes","larger_banner":["https://storage.example/1.png"],"mrect":[]}]""").commit()
        try {
            // runBlocking waits for the load on the test thread; null means no view for the
            // rectangle slot.
            assertNull(runBlocking { InhouseAdProvider().loadRectangleBanner(activity) })
        } finally {
            prefs.edit().remove("inhouse").commit()
        }
    }
}
