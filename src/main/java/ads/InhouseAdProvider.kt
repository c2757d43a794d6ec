/*
 * Serves house-promotion banners from a JSON list cached in preferences under "inhouse". A request
 * picks a random campaign, then a random image URL from the list that matches the requested size.
 * It then suspends until Glide has loaded that image into an ImageView, and the view, or null when
 * there is nothing to show, comes back through InhouseImageCallback. Interstitial and native calls
 * report failure or return null, so this provider supplies only banners. sendInhouseTrack posts a
 * small JSON record naming the promoted package and ignores the reply.
 */
package ads

import android.app.Activity
import android.content.Context
import app.ads2.getPreferences
import android.telephony.TelephonyManager
import android.widget.ImageView
import api.AdConfigService
import api.ApiClient
import callbacks.AdCallback
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.talvinex.shyari.splash.SplashActivity
import com.sm.smadlib.model.Inhousead
import kotlinx.coroutines.suspendCancellableCoroutine
import listeners.CardActionListener
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.coroutines.resume

class InhouseAdProvider : AdProvider {

    override fun getProviderId(): Int = 4

    override fun onSplashCreate(activity: SplashActivity) {
        // Nothing to preload for inhouse ads
    }

    override suspend fun loadBanner(activity: Activity): Any? {
        // Size 100 selects the larger_banner images, and the rectangle variant passes 250 for
        // mrect.
        return loadInhouseAd(
            activity.applicationContext,
            100
        )
    }

    override suspend fun loadRectangleBanner(activity: Activity): Any? {
        return loadInhouseAd(
            activity.applicationContext,
            250
        )
    }

    override fun isInterstitialReady(activity: Activity): Boolean = false

    override fun preloadInterstitial(activity: Activity) {
        // No action
    }

    override fun showInterstitial(activity: Activity, callback: AdCallback) {
        // No interstitial from inhouse
        callback.onResult("InHouse", false)
    }

    override fun showEntryInterstitial(activity: Activity, callback: AdCallback) {
        // No entry interstitial from inhouse
        callback.onResult("InHouse", false)
    }

    override fun canShowInterstitial(activity: Activity): Boolean = false

    override suspend fun loadNativeAd(activity: Activity): Any? = null

    /**
     * Returns a uniform index in 0 until size, e.g. 0, 1 or 2 for size 3; for size 0 the range is
     * empty and random() throws NoSuchElementException.
     */
    fun getRandomIndex(size: Int): Int {
        val index = (0 until size).random()
        println("Marlo Inhouse random num for " + size + " is " + index)
        return index
    }

    suspend fun loadInhouseAd(context: Context, size: Int): Any? {
        return suspendCancellableCoroutine { continuation ->
            var inhouses: List<Inhousead>? = null
            val prefs = getPreferences(context)
            val data = prefs.getString("inhouse", null)
            if (data != null && data.isNotEmpty()) {
                println("Marlo Inhouse $data")
                try {
                    // A parse failure is logged and leaves inhouses null, which becomes an empty
                    // list below and resumes with null.
                    inhouses = Gson().fromJson<Any>(data, InhouseListType().type) as List<Inhousead>
                } catch (e: Exception) {
                    println("Marlo Inhouse getInHouseAds " + e.message)
                }
            }
            if (inhouses == null) {
                inhouses = ArrayList<Inhousead>()
            }
            if (!inhouses.isEmpty()) {
                // The campaign is picked first and the image second, so each campaign is equally
                // likely whatever its image count.
                val inhouse = inhouses.get(getRandomIndex(inhouses.size))

                val imageCallback = InhouseImageCallback(continuation)

                // Both success and failure resume through imageCallback, so the active check
                // guards against a double resume. An empty image list for the size fails the
                // pick and resumes with null too.
                try {
                    var url = ""
                    // Only sizes 100, 50, 250, 120 and 340 map to an image list; the two banner
                    // methods here pass only 100 and 250.
                    when (size) {
                        100 -> {
                            println("Marlo Inhouse L_BANNER requesting")
                            url = inhouse.larger_banner.get(getRandomIndex(inhouse.larger_banner.size))
                        }
                        50 -> {
                            url = inhouse.banner.get(getRandomIndex(inhouse.banner.size))
                            println("Marlo Inhouse BANNER requesting ")
                        }
                        250 -> {
                            println("Marlo Inhouse M_BANNER requesting")
                            url = inhouse.mrect.get(getRandomIndex(inhouse.mrect.size))
                        }
                        120 -> {
                            println("Marlo Inhouse N_BANNER requesting")
                            url = inhouse.nativebanner.get(getRandomIndex(inhouse.nativebanner.size))
                        }
                        340 -> {
                            println("Marlo Inhouse NATIVE requesting")
                            url = inhouse.native.get(getRandomIndex(inhouse.native.size))
                        }
                    }

                    println("Marlo Inhouse url $url")
                    val imageView = ImageView(context)
                    // Lets the view resize its bounds to keep the loaded image's aspect ratio.
                    imageView.adjustViewBounds = true
                    val target = InhouseImageTarget(imageView, imageCallback, inhouse)
                    Glide.with(imageView).load(url).into(target)
                    // The listener is attached before the image arrives, so the view is already
                    // clickable when it is returned.
                    imageView.setOnClickListener(CardActionListener(inhouse, context, this, 1))
                } catch (e: Exception) {
                    println("Marlo Inhouse Exception " + e.message)
                    imageCallback.onImageLoaded(null, inhouse)
                }
            } else {
                // With no campaigns cached there is nothing to load, so the caller gets null at
                // once.
                if (continuation.isActive) continuation.resume(null)
            }
        }
    }


    /**
     * Fire-and-forget: the call is enqueued, and both response and failure are ignored, so callers
     * get no result signal.
     */
    fun sendInhouseTrack(context: Context, inhouse: Inhousead) {
        val jsonObject = JSONObject()
        jsonObject.put("frompkg", context.packageName)
        jsonObject.put("topkg", inhouse.pkg)
        val date =
            SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime())
        jsonObject.put("date", date)
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        var countryCodeValue = telephonyManager.getNetworkCountryIso()
        // When no network country is reported, the fixed code "in" is sent instead.
        if (countryCodeValue.length == 0) countryCodeValue = "in"
        jsonObject.put("country", countryCodeValue)
        // The JSON travels as a text/plain body.
        val body = jsonObject.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        // Builds the shared Retrofit instance once, with a scalars converter for the String
        // response, and caches it in ApiClient.retrofit for later calls.
        if (ApiClient.retrofit == null) {
            ApiClient.retrofit = Retrofit.Builder().addConverterFactory(ScalarsConverterFactory.create())
                .baseUrl(app.api.ApiClient.BASE_URL)
                .build()
        }
        val api = ApiClient.retrofit!!.create(AdConfigService::class.java)
        api.sendTrack(body).enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {}

            override fun onFailure(call: Call<String>, t: Throwable) {}
        })
    }
}
