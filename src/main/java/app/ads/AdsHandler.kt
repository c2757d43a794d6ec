/*
 * Builds the app's ad layer once per process. The object's init block reads priority and placement
 * JSON from preferences. For each network named in the priority JSON it creates one provider,
 * taking ad-unit ids from the placement or else from string resources, and files that provider
 * under its priority number. The native view factory and AdsManager both wrap that priority map,
 * so attachNativeAd, preloading and showAd all choose providers through it. Preferences are read
 * only in init, so changes stored later don't alter providers already built.
 */
package app.ads

import ads.AdUnitIds
import ads.AdMobManager
import ads.AppLovinInterstitialManager
import ads.AppOpenManager
import ads.FacebookAdProvider
import ads.AdProvider
import ads.InhouseAdProvider
import ads.ProviderMap
import ads.container.AdsManager
import androidx.fragment.app.FragmentActivity
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import android.view.Window
import app.startup.BaseApplication
import adviews.FragmentViewFactory
import com.applovin.sdk.AppLovinSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.NavigationHost
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import api.AdConfigService
import api.RetrofitClient
import avatar.InHouseAdLoader
import callbacks.AdCallback
import android.view.View
import android.widget.LinearLayout
import app.ads2.getPreferences
import com.talvinex.shyari.R
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.HashMap

object AdsHandler {
    /**
     * Every network built in init, in the order its key appears in the priority JSON; the order
     * for showing comes from the priority map instead.
     */
    val providers = mutableListOf<AdProvider>()

    /**
     * Each lateinit provider is set only when its key appears in the priority JSON; reading one
     * whose network is absent throws UninitializedPropertyAccessException.
     */
    lateinit var applovin: AppLovinInterstitialManager
    lateinit var admob: AdMobManager
    lateinit var fan: FacebookAdProvider
    lateinit var inHouse: InhouseAdProvider

    /**
     * Assigned together with adsManager at the end of init, from the same priority map.
     */
    var nativeViewFactory: FragmentViewFactory? = null
    var adsManager: AdsManager? = null

    var interstitialHolder: NavigationHost? = NavigationHost()
    /**
     * Holds a fetched review flow between two calls of showReviewPopup and is cleared as soon as
     * it is launched.
     */
    var reviewInfo: ReviewInfo? = null
    init {
        println("AdsHandler init")

        // Init runs on first access to the object, so the application instance must already be set
        // or the !! throws.
        val context= BaseApplication.instance!!
        // Null when no placement is stored; every network then takes all its ids from resources.
        val placement=getPreferences(context).getString("placement",null)
        // preparing object to set in manager object


        val priorityMap = HashMap<Int, AdProvider?>()


        // Holds a map from network name to priority number, such as {"Admob":0,"Applovin":1}. A
        // string that isn't JSON makes JSONObject throw, and the object fails to initialize.
        val priorityJson = getPreferences(context).getString("priority",context.getString(R.string.default_priority))
        println("Alex adconfig createAdsPriority $priorityJson ")
        val priorities = JSONObject(priorityJson)

        // keys name the ad networks, values give their priority
        for (key in priorities.keys()) {

            // Unknown keys match no branch and are skipped. When two keys share a priority number,
            // both join providers, but the later one replaces the earlier one in priorityMap.
            when (key) {
                "Applovin" -> {

                    // Worked case: placement {"Applovin":{"banner":"b1"}} gives banner b1, while
                    // entry, full, rect, native and snative all come from resources.
                    val placementIds= parseProviderConfig(placement,"Applovin")

                    // provide id for ad type
                    val entry = if (placementIds!=null) {
                        // A missing key reads as empty, so the resource fallback covers it too.
                        if (placementIds.optString("entry").isNullOrEmpty())
                            context.getString(R.string.applovin_id_fullAd)
                        else
                            placementIds.optString("entry")?: context.getString(R.string.applovin_id_fullAd)


                    }else{
                        context.getString(R.string.applovin_id_fullAd)
                    }

                    // Entry and full share the same full-screen resource fallback, so with no
                    // placement both use one id.
                    val full = if (placementIds!=null) {
                        if (placementIds.optString("full").isNullOrEmpty())
                            context.getString(R.string.applovin_id_fullAd)
                        else
                            placementIds.optString("full")?: context.getString(R.string.applovin_id_fullAd)


                    }else{
                        context.getString(R.string.applovin_id_fullAd)
                    }

                    val banner = if (placementIds!=null) {
                        if (placementIds.optString("banner").isNullOrEmpty())
                            context.getString(R.string.applovin_id_banner)
                        else
                            placementIds.optString("banner")?: context.getString(R.string.applovin_id_banner)


                    }else{
                        context.getString(R.string.applovin_id_banner)
                    }

                    // The leader slot is read from the "rect" key.
                    val leader = if (placementIds!=null) {
                        if (placementIds.optString("rect").isNullOrEmpty())
                            context.getString(R.string.applovin_id_rect)
                        else
                            placementIds.optString("rect")?: context.getString(R.string.applovin_id_rect)


                    }else{
                        context.getString(R.string.applovin_id_rect)
                    }

                    val nativeBig = if (placementIds!=null) {
                        if (placementIds.optString("native").isNullOrEmpty())
                            context.getString(R.string.applovin_native_id)
                        else
                            placementIds.optString("native")?: context.getString(R.string.applovin_native_id)


                    }else{
                        context.getString(R.string.applovin_native_id)
                    }

                    val nativeSmall = if (placementIds!=null) {
                        if (placementIds.optString("snative").isNullOrEmpty())
                            context.getString(R.string.applovin_small_native_id)
                        else
                            placementIds.optString("snative")?: context.getString(R.string.applovin_small_native_id)


                    }else{
                        context.getString(R.string.applovin_small_native_id)
                    }
                    // This network has no app-open unit, so appOpen stays empty.
                    val adConfig= AdUnitIds(entry = entry, full = full,
                        banner = banner,
                        leader = leader, nativeBig = nativeBig, nativeSmall = nativeSmall,
                        appOpen = ""
                    )
                    // The config is set inside apply, before the provider is added to providers
                    // and priorityMap.
                    applovin=AppLovinInterstitialManager().apply {
                        config=adConfig
                    }
                    providers.add(applovin)
                    // getInt throws if the value can't be read as an integer, which aborts init.
                    priorityMap[priorities.getInt(key)] = applovin
                    // The mediation provider is set before initializeSdk, whose completion
                    // callback is empty, so init doesn't wait for the SDK to finish.
                    AppLovinSdk.getInstance(context).mediationProvider = "max"
                    AppLovinSdk.getInstance(context).initializeSdk {

                    }
                    // Compares the resource key with the key the SDK reports; a mismatch is only
                    // logged.
                    if (!context.getString(R.string.applovin_sdk_key).equals(AppLovinSdk.getInstance(context).getSdkKey())) {
                        println("Alex mylovin checkSdkKey Please update your sdk key in the manifest file")
                    }

                }

                "Admob" -> {

                    // Admob fills entry, full, banner, native and appopen; leader and nativeSmall
                    // are left empty.
                    val placementIds= parseProviderConfig(placement,"Admob")

                    // provide id for ad type
                    val entry = if (placementIds!=null) {
                        if (placementIds.optString("entry").isNullOrEmpty())
                            context.getString(R.string.admob_entry_full_ad_id)
                        else
                            placementIds.optString("entry")?: context.getString(R.string.admob_entry_full_ad_id)


                    }else{
                        context.getString(R.string.admob_entry_full_ad_id)
                    }

                    val full = if (placementIds!=null) {
                        if (placementIds.optString("full").isNullOrEmpty())
                            context.getString(R.string.admob_full_ad_id)
                        else
                            placementIds.optString("full")?: context.getString(R.string.admob_full_ad_id)


                    }else{
                        context.getString(R.string.admob_full_ad_id)
                    }

                    val banner = if (placementIds!=null) {
                        if (placementIds.optString("banner").isNullOrEmpty())
                            context.getString(R.string.admob_banner_ad_id)
                        else
                            placementIds.optString("banner")?: context.getString(R.string.admob_banner_ad_id)


                    }else{
                        context.getString(R.string.admob_banner_ad_id)
                    }

                    val nativeBig = if (placementIds!=null) {
                        if (placementIds.optString("native").isNullOrEmpty())
                            context.getString(R.string.admob_native_advance_ad_id)
                        else
                            placementIds.optString("native")?: context.getString(R.string.admob_native_advance_ad_id)


                    }else{
                        context.getString(R.string.admob_native_advance_ad_id)
                    }

                    // The appopen id fills the slot that the other networks leave empty.
                    val appOpen = if (placementIds!=null) {
                        if (placementIds.optString("appopen").isNullOrEmpty())
                            context.getString(R.string.admob_open_ad_id)
                        else
                            placementIds.optString("appopen")?: context.getString(R.string.admob_open_ad_id)


                    }else{
                        context.getString(R.string.admob_open_ad_id)
                    }

                    val adConfig= AdUnitIds(entry = entry, full = full,
                        banner = banner,
                        leader = "", nativeBig = nativeBig, nativeSmall = "",
                        appOpen = appOpen
                    )
                    admob= AdMobManager().apply {
                        config=adConfig


                        println("Alex admob init")

                        // An AppOpenManager is built from the application inside the apply block,
                        // while admob is still being configured.
                        val application= BaseApplication.instance
                        if (application != null) {
                            AppOpenManager(application)
                        }
                    }


                    providers.add(admob)
                    priorityMap[priorities.getInt(key)] = admob
                }
                "Fb" -> {

                    // Fb reads "mbanner" into leader and "nbanner" into nativeSmall, in place of
                    // the rect and snative keys used for Applovin.
                    val placementIds= parseProviderConfig(placement,"Fb")

                    // provide id for ad type
                    val entry = if (placementIds!=null) {
                        if (placementIds.optString("entry").isNullOrEmpty())
                            context.getString(R.string.fb_entry_full_ads_id)
                        else
                            placementIds.optString("entry")?: context.getString(R.string.fb_entry_full_ads_id)


                    }else{
                        context.getString(R.string.fb_entry_full_ads_id)
                    }

                    val full = if (placementIds!=null) {
                        if (placementIds.optString("full").isNullOrEmpty())
                            context.getString(R.string.fb_full_ads_id)
                        else
                            placementIds.optString("full")?: context.getString(R.string.fb_full_ads_id)


                    }else{
                        context.getString(R.string.fb_full_ads_id)
                    }

                    val banner = if (placementIds!=null) {
                        if (placementIds.optString("banner").isNullOrEmpty())
                            context.getString(R.string.fb_banner_ads_id)
                        else
                            placementIds.optString("banner")?: context.getString(R.string.fb_banner_ads_id)


                    }else{
                        context.getString(R.string.fb_banner_ads_id)
                    }

                    val leader = if (placementIds!=null) {
                        if (placementIds.optString("mbanner").isNullOrEmpty())
                            context.getString(R.string.fb_med_banner_ads_id)
                        else
                            placementIds.optString("mbanner")?: context.getString(R.string.fb_med_banner_ads_id)


                    }else{
                        context.getString(R.string.fb_med_banner_ads_id)
                    }

                    val nativeBig = if (placementIds!=null) {
                        if (placementIds.optString("native").isNullOrEmpty())
                            context.getString(R.string.fb_native_ads_id)
                        else
                            placementIds.optString("native")?: context.getString(R.string.fb_native_ads_id)


                    }else{
                        context.getString(R.string.fb_native_ads_id)
                    }

                    val nativeSmall = if (placementIds!=null) {
                        if (placementIds.optString("nbanner").isNullOrEmpty())
                            context.getString(R.string.fb_native_banner_ads_id)
                        else
                            placementIds.optString("nbanner")?: context.getString(R.string.fb_native_banner_ads_id)


                    }else{
                        context.getString(R.string.fb_native_banner_ads_id)
                    }

                    val adConfig= AdUnitIds(entry = entry, full = full,
                        banner = banner,
                        leader = leader, nativeBig = nativeBig, nativeSmall = nativeSmall,
                        appOpen = ""
                    )
                    fan= FacebookAdProvider().apply {
                        config=adConfig
                    }
                    providers.add(fan)
                    priorityMap[priorities.getInt(key)] = fan
                }
                "Inhouse" -> {
                    // The in-house provider takes no ids and doesn't read the placement.
                    inHouse = InhouseAdProvider()
                    providers.add(inHouse)
                    priorityMap[priorities.getInt(key)] = inHouse
                }
            }
        }
        // Built after the loop, so both wrappers see every network registered above.
        nativeViewFactory=FragmentViewFactory(ProviderMap(priorityMap))

        adsManager=AdsManager(ProviderMap(priorityMap))
    }

    /**
     * Parses the whole placement string again on each call, which happens once per network during
     * init.
     */
    fun parseProviderConfig(placement:String?,adProvider:String): JSONObject? {

        if(placement!=null)
        {
           // A network with no entry in the placement gets null, so its ids fall back to the
           // resources; placement that is not JSON at all still throws.
           return JSONObject(placement).optJSONObject(adProvider)
        }
        return null
    }

    fun fetchAdConfig(context: Context) {
        // The request body is {"apppkg": package name}, sent as text/plain.
        val jsonObject= JSONObject()
        jsonObject.put("apppkg",context.packageName)

        val body = jsonObject.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        // Reuses the Retrofit cached in RetrofitClient, or builds one with the scalars converter
        // and stores it, so later calls share one instance.
        val retrofit = RetrofitClient.retrofit ?: Retrofit.Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .baseUrl(app.api.ApiClient.BASE_URL)
            .build().also { RetrofitClient.retrofit = it }
        val service = retrofit.create(AdConfigService::class.java)

        // The endpoint comes from a string resource, while the base URL comes from ApiClient.
        val call = service.fetchConfig(context.getString(R.string.ad_config_url), body)

        // Runs asynchronously; AdConfigCallback receives the context and handles the reply, so
        // this method returns before any response.
        call.enqueue(AdConfigCallback(context))



    }

    fun attachNativeAd(
        activity: FragmentActivity?,
        container: ViewGroup,
    ) {

        // Copied to a local so the null check and the launch see the same factory; a null factory
        // makes the call a no-op.
        val viewFactory=nativeViewFactory

        if (viewFactory != null) {
            // attachView suspends and changes the container, so it runs in a new scope on the main
            // dispatcher.
            CoroutineScope(Dispatchers.Main).launch {
                attachView(viewFactory, activity, container)
            }
        }
    }

    fun showAd(activity: Activity, callback: AdCallback) {

        // Returns without calling the callback when there is no manager.
        val manager = adsManager ?: return


        // Lookup walks keys from 0 up to the map size. With priorities 0, 1 and 2, the providers
        // are tried in that order. A key outside that range, such as 5 among three entries, is not
        // visited.
        val providersByPriority=manager.providerMap.map

        val size=providersByPriority.size
        var provider :AdProvider?=null
        var loaded: Boolean?

        // first provider in priority order that has an ad loaded
        loop@ for (i in 0 until size){
            val candidate = providersByPriority[i]
            // A missing key gives null, which is treated as not loaded.
            loaded=candidate?.isLoaded(activity)
            Log.d("jordan", "ads loop $i $loaded")
            if(loaded == true) {
                provider = candidate
                break@loop
            }
        }

        // When no provider has an ad loaded, the callback gets "NA" with false.
        if (provider == null) {
            callback.onResult("NA",false)
            return
        }
        // Type 1 providers get a progress dialog and a 300 ms delay before DeferredCallRunnable
        // runs with the provider, activity, listener, dialog and 0. Other types show at once.
        if (provider.getType()==1){
            // AdsManager decides from the application context whether an ad may be shown now; when
            // it may not, the callback gets "Time up".
            if (manager.canShow(activity.applicationContext))
            {
                val listener=AdNetworkTimestampListener(callback, manager)
                val dialog = Dialog(activity, R.style.ProgressDialog).apply {
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    setContentView(R.layout.progress_dialog_bar)
                    // If the dialog fails to show, the error is printed and the delayed run is
                    // still posted.
                    try {
                        show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Posted on the main looper, so the deferred show runs on the UI thread.
                Handler(Looper.getMainLooper()).postDelayed(DeferredCallRunnable(provider, activity, listener, dialog, 0), 300)

            }else
            {
                callback.onResult("Time up",false)
            }

        }
        else {
            if (manager.canShow(activity.applicationContext))
                // Shows immediately, with a listener built from the manager and the callback.
                provider.showAd(activity, AdNetworkTimestampListener(manager, callback))
            else
            {
                callback.onResult("Time up",false)
            }
        }

    }

    /** The in-layout ad waiting for a dialog or list row, if one has loaded. */
    var loadedAd: Any? = null

    /**
     * The splash's start of the ad layer: fetches the ad config for the next start and preloads
     * the in-layout ad.
     */
    fun initialize(context: Context) {
        // The config request, the in-house list and the preload all start asynchronously, in this
        // order.
        fetchAdConfig(context)
        // The in-house list: InHouseAdLoader filters and stores what comes back.
        @Suppress("UNCHECKED_CAST")
        (app.api.ApiClient.api.initInHouseAd() as retrofit2.Call<Any?>).enqueue(InHouseAdLoader(context.applicationContext))
        // Only an Activity context can preload; any other context skips it.
        if (context is Activity) preloadLayoutAd(context)
    }

    /** Puts the loaded in-layout ad into the container and preloads the next one. */
    fun displayAd(ad: Any, activity: Activity, linearLayout: LinearLayout) {
        // The ad must be a View, or this cast throws ClassCastException.
        val view = ad as View
        (view.parent as? ViewGroup)?.removeView(view)
        // The view was detached above because addView throws IllegalStateException for a view that
        // still has a parent.
        linearLayout.addView(view)
        // Cleared before the preload starts, so the next view lands here when createView returns.
        loadedAd = null
        preloadLayoutAd(activity)
    }

    private fun preloadLayoutAd(activity: Activity) {
        // With no factory, loadedAd is left unchanged.
        val viewFactory = nativeViewFactory ?: return
        CoroutineScope(Dispatchers.Main).launch {
            // An activity that isn't a FragmentActivity is passed as null, and a null result from
            // createView overwrites loadedAd with null.
            loadedAd = viewFactory.createView(activity as? FragmentActivity)
        }
    }

    /**
     * Same as attachNativeAd, but takes a non-null activity.
     */
    fun loadNativeAd(activity: FragmentActivity, container: ViewGroup) = attachNativeAd(activity, container)

    /**
     * The store's in-app review: the first call asks for the review flow, a later one launches
     * it with the flow that came back.
     */
    fun showReviewPopup(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)
        val info = reviewInfo
        // Without a stored flow, this call only requests one and shows nothing.
        if (info == null) {
            manager.requestReviewFlow().addOnCompleteListener(ReviewRequestListener())
        } else {
            // Cleared before the launch so each ReviewInfo is used once; the next call starts a
            // new request.
            reviewInfo = null
            manager.launchReviewFlow(activity, info)
                .addOnCompleteListener(DispatchingCompleteListener(manager, 0))
        }
    }
}
