/*
 * Gives screens one shared object for ads, store links, app sharing and bitmap work. The ad calls
 * forward to AdsHandler and RewardedAdManager, casting the activity, context or container to the
 * type those need. Links go through open, which absorbs a missing handler app. The bitmap helpers
 * capture a view, write a PNG into the cache, decode images from several kinds of source, and
 * fetch a remote image as a file.
 */
package app.ads2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.ads.AdsHandler
import app.share.ShareHandler
import callbacks.AdCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.talvinex.shyari.R
import java.io.File
import java.io.FileOutputStream

/**
 * The screens' way into the ad layer, the store and share links, and the bitmap helpers.
 */
class AdsBridge {

    /** Shows an interstitial if one is ready; the result is not needed. */
    fun showInterstitial(activity: Activity) = AdsHandler.showAd(activity) { _, _ -> }

    /**
     * Same as showAd: both pass the callback straight to AdsHandler.
     */
    fun showInterstitial(activity: Activity, callback: AdCallback) = AdsHandler.showAd(activity, callback)

    fun showAd(activity: Activity, callback: AdCallback) = AdsHandler.showAd(activity, callback)

    /**
     * The activity must be a FragmentActivity, or the cast throws. The reward result is dropped.
     */
    fun showRewarded(activity: Activity) =
        RewardedAdManager.showRewardedAd(activity as FragmentActivity) { _, _ -> }

    /** A banner from the first network that fills, in place of the container's content. */
    fun showBanner(activity: Activity, container: ViewGroup) =
        AdsHandler.attachNativeAd(activity as FragmentActivity, container)

    fun loadBanner(activity: Activity, container: ViewGroup) = showBanner(activity, container)

    /**
     * Throws if context is not an Activity or container is not a LinearLayout.
     */
    fun showAdInLayout(context: Context, container: ViewGroup) =
        RewardedAdManager.showAdInLayout(context as Activity, container as LinearLayout)

    fun moreApps(activity: Activity, url: String) = open(activity, Uri.parse(url))

    /**
     * The market scheme needs a store app. Without one, open catches the failure and nothing
     * happens.
     */
    fun rate(activity: Activity) =
        open(activity, Uri.parse("market://details?id=" + activity.packageName))

    fun pp(activity: Activity, url: String) = open(activity, Uri.parse(url))

    /** Shares the app's store link as text. */
    fun share(activity: Activity) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "https://play.google.com/store/apps/details?id=" + activity.packageName
        )
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)))
    }

    /** The view as drawn now. */
    fun getBitMap(view: View): Bitmap {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** Writes the bitmap as a PNG into the cache; null if it can't be written. */
    fun saveToCache(context: Context, bitmap: Bitmap): File? = try {
        val dir = File(context.cacheDir, "images")
        dir.mkdirs()
        // The name is fixed, so each save overwrites the previous image, even one a caller is
        // still sharing.
        val file = File(dir, "image.png")
        // PNG is lossless, so the quality argument has no effect. use closes the stream even if
        // compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        file
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /** The bitmap written as a PNG file in the cache; null if it can't be written. */
    fun bitmapToFile(context: Context, bitmap: Bitmap): File? = saveToCache(context, bitmap)

    /** An image read from a Bitmap, a content or file Uri, a File or a file path; null if unreadable. */
    fun loadBitmap(context: Context, source: Any?): Bitmap? = try {
        // BitmapFactory returns null for data it can't decode. A missing file or a refused Uri
        // throws into the catch, so every failure ends as null.
        when (source) {
            is Bitmap -> source
            is Uri -> context.contentResolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it) }
            is File -> BitmapFactory.decodeFile(source.path)
            is String -> BitmapFactory.decodeFile(source)
            else -> null
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /** Downloads an image (a URL or a Storage reference) through Glide and hands its file to [handler]. */
    fun share(context: Context, item: Any?, handler: ShareHandler) {
        // downloadOnly hands over Glide's cached file, not a decoded image. onLoadFailed is not
        // overridden, so a failed load never reaches the handler.
        Glide.with(context).downloadOnly().load(item).into(object : CustomTarget<File>() {
            override fun onResourceReady(resource: File, transition: Transition<in File>?) = handler.shareFile(resource)

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    private fun open(activity: Activity, uri: Uri) {
        try {
            // Only ActivityNotFoundException is caught; any other failure to start reaches the
            // caller.
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Created when the companion is first used, and returned by every getInstance call.
         */
        private val instance = AdsBridge()

        @JvmStatic
        fun getInstance(): AdsBridge = instance
    }
}
