/*
 * Shows the splash screen for 7000 ms, then replaces the task with HomeActivity. onCreate first
 * runs the ad providers' preload and initialize passes, which also call super.onCreate. It then
 * styles the status bar, fires a GET to the info URL without waiting for a reply, and builds an
 * adaptive banner sized to the screen width. The delayed move is posted on a main-looper handler
 * that onDestroy empties, so a splash destroyed early never launches HomeActivity.
 */
package com.talvinex.shyari.splash

import app.ads.AdsHandler
import common.checkBoolean
import network.RequestQueueHolder
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.facebook.ads.AdSettings
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.talvinex.shyari.HomeActivity
import com.talvinex.shyari.R

class SplashActivity : AppCompatActivity() {

    companion object {
        @JvmField
        val DEFAULT_STATE = 0
    }

    private val handler = Handler(Looper.getMainLooper())

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {

        // Must come first: onCreateAds calls super.onCreate, which the Activity needs before
        // setContentView and the window setup.
        onCreateAds(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Clearing translucency and enabling system bar backgrounds is what lets the
        // statusBarColor set below take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.parseColor("#DEECFA")

        val decor = window.decorView
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        val url = resources.getString(R.string.info_uri)
        sendGetRequest(url)

        AdsHandler.initialize(this)

        val adsLayout:LinearLayout=findViewById(R.id.ads_layout)
        val adView: AdView =AdView(this)
        adView.adUnitId = getString(R.string.admob_banner_id)
        val outMetrics = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display?.getRealMetrics( outMetrics)
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(outMetrics)
        }
        val density = outMetrics.density

        val adWidthPixels = outMetrics.widthPixels

        // Adaptive banners take their width in dp: 1080 px at density 2.75 gives 392.7, which is
        // truncated to 392.
        val adWidth = (adWidthPixels / density).toInt()
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(applicationContext, adWidth)
        adView.setAdSize(adSize)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        // The ad is requested either way; it is attached to the layout only when checkBoolean is
        // true.
        if (checkBoolean) {
            adsLayout.addView(adView)
        }

        // Leaves the splash screen after 7000 ms, on the main thread, unless it is destroyed first.
        handler.postDelayed(
            {
                nextActivity()
            },
            7000
        )


    }

    private fun onCreateAds(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Providers are keyed by their position, so the map is walked by index
        AdsHandler.adsManager?.let { manager ->
            val map = manager.providerMap.map
            // Every provider is preloaded in this pass before any is initialized in the next;
            // indices with no entry are skipped by the null-checked call.
            for (index in 0 until map.size) {
                Log.d("adsdebug", "ads loop $index")
                map[index]?.preload(this)
            }
        }
        AdsHandler.adsManager?.let { manager ->
            val map = manager.providerMap.map
            for (index in 0 until map.size) {
                Log.d("adsdebug", "ads loop $index")
                map[index]?.initialize(this)
            }
        }
        AdSettings.addTestDevice("cf25b699-0989-483f-ad14-b38dcbdc5586")

    }

    // Sends a GET request for the given URL through the shared, lazily created request queue
    private fun sendGetRequest(url: String) {
        // Both listeners are empty, so the response and any error are discarded.
        val request = StringRequest(url, { }, { })
        if (RequestQueueHolder.requestQueue == null) {
            // Built on the application context, so the queue kept in the holder does not hold on
            // to this activity.
            RequestQueueHolder.requestQueue = Volley.newRequestQueue(applicationContext)
        }
        RequestQueueHolder.requestQueue!!.add(request)
    }

    private fun nextActivity(){
        val intent = Intent(this, HomeActivity::class.java)
        // Makes HomeActivity the root of a fresh task, so Back cannot return to the splash screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        finish()
        startActivity(intent)
    }


}
