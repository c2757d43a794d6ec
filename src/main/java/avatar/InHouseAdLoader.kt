/*
 * Combines up to four source images into one square avatar bitmap. The same class also acts as a
 * Retrofit callback, a database open-helper factory and a raw-resource stream loader.
 * composeAvatar fetches each source through fetchBitmap, swaps failures for the error placeholder,
 * and draws each result into a section chosen by how many bitmaps remain. onResponse filters the
 * downloaded in-house ads for this app and country and caches them as JSON in preferences. The
 * other overrides build helpers or open and close raw resource streams when asked.
 */
package avatar

import bitmaps.BitmapTools
import bitmaps.PlacedBitmap

import app.ads.AdsHandler as AdsState
import app.ads2.getPreferences
import app.inhouse.InHouseAdHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import android.telephony.TelephonyManager
import android.text.TextUtils

import com.google.gson.Gson
import com.sm.smadlib.model.InHouse
import com.talvinex.shyari.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.io.IOException
import java.io.InputStream
import io.getstream.avatarview.coil.AvatarImageLoaderFactory
import sqlite.FrameworkOpenHelper
import sqlite.OpenHelper
import sqlite.OpenHelperConfiguration
import sqlite.OpenHelperFactory
import modelloader.DirectResourceLoader
import modelloader.ModelLoaderFactory
import modelloader.MultiModelLoaderFactory
import modelloader.ResourceOpener

class InHouseAdLoader(val context: Context) : Callback<Any?>, OpenHelperFactory, ModelLoaderFactory<Int, InputStream>, ResourceOpener<InputStream> {

    constructor(helper: InHouseAdHelper, context: Context) : this(context)

    suspend fun composeAvatar(avatar: Avatar, avatarSize: Int): Bitmap? {

        // Only the first maxSectionSize sources are fetched, one after another. An empty data list
        // or a maxSectionSize of zero gives an empty list, so null is returned before any bitmap
        // is allocated; a negative size makes take throw.
        val images = avatar.data.take(avatar.maxSectionSize)
            .map { fetchBitmap(it, avatar, avatarSize) }
            .takeIf { it.isNotEmpty() }
            ?: return null

        val errorPlaceholder = avatar.errorPlaceholder


        // The output is an avatarSize square that starts fully transparent, and every section is
        // drawn onto it.
        val avatarBitmap = Bitmap.createBitmap(avatarSize, avatarSize, Bitmap.Config.ARGB_8888)
        val avatarCanvas = Canvas(avatarBitmap)

        val avatarRect = Rect(0, 0, avatarSize, avatarSize)
        // A source with no bitmap is replaced by the placeholder drawn at avatarSize. It is
        // dropped when there is no placeholder or drawing throws; for example, three sources with
        // one failure and no placeholder give the two-image layout.
        val outputImages = images.mapNotNull {
            it ?: when (errorPlaceholder) {
                is VectorDrawable -> Bitmap.createBitmap(avatarSize, avatarSize, Bitmap.Config.ARGB_8888).apply {
                    val canvas = Canvas(this)
                    errorPlaceholder.setBounds(0, 0, canvas.width, canvas.height)
                    errorPlaceholder.draw(canvas)
                }
                is BitmapDrawable -> Bitmap.createScaledBitmap(errorPlaceholder.bitmap, avatarSize, avatarSize, false)
                null -> null
                else -> try {
                    Bitmap.createBitmap(avatarSize, avatarSize, Bitmap.Config.ARGB_8888).apply {
                        val canvas = Canvas(this)
                        errorPlaceholder.setBounds(0, 0, canvas.width, canvas.height)
                        errorPlaceholder.draw(canvas)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }.take(avatar.maxSectionSize)

        // Each count of images has its own set of sections on the avatar
        val placedImages = when (outputImages.size) {
            // With no bitmaps left, nothing is drawn and a blank transparent bitmap is returned
            // rather than null.
            0 -> emptyList<PlacedBitmap>()
            1 -> listOf(BitmapTools.placeBitmap(outputImages[0], 1, avatarSize))
            2 -> listOf(
                BitmapTools.placeBitmap(outputImages[0], 2, avatarSize),
                BitmapTools.placeBitmap(outputImages[1], 3, avatarSize)
            )
            // Five or more bitmaps fall through to the branch below, which draws only the first
            // four.
            3 -> listOf(
                BitmapTools.placeBitmap(outputImages[0], 5, avatarSize),
                BitmapTools.placeBitmap(outputImages[1], 6, avatarSize),
                BitmapTools.placeBitmap(outputImages[2], 4, avatarSize)
            )
            else -> listOf(
                BitmapTools.placeBitmap(outputImages[0], 5, avatarSize),
                BitmapTools.placeBitmap(outputImages[1], 6, avatarSize),
                BitmapTools.placeBitmap(outputImages[2], 7, avatarSize),
                BitmapTools.placeBitmap(outputImages[3], 8, avatarSize)
            )
        }

        for ((bitmap, position) in placedImages) {
            // The source rectangle is the full avatarSize square of each placed bitmap, scaled
            // into that section's position rectangle.
            avatarCanvas.drawBitmap(bitmap, avatarRect, position, BitmapTools.paint)
        }
        return avatarBitmap
    }

    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    override fun create(config: OpenHelperConfiguration): OpenHelper {
        // A callback of any other type fails the cast with ClassCastException instead of reaching
        // the null check.
        val callback = config.callback as AvatarImageLoaderFactory?
            ?: throw IllegalArgumentException("Must set a callback to create the configuration.")

        val context = context
            ?: throw IllegalArgumentException("Must set a non-null context to create the configuration.")

        // A null name and an empty name are both rejected by isEmpty.
        val name = config.name as String?
        if (TextUtils.isEmpty(name)) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }

        // The copy always sets the no-backup flag to true, whatever the incoming configuration
        // had.
        val newConfig = OpenHelperConfiguration(
            context, name, callback,
            true
        )
        return FrameworkOpenHelper(
            newConfig.context as Context, newConfig.name as String,
            newConfig.callback as AvatarImageLoaderFactory, newConfig.useNoBackupDirectory
        )
    }

    override fun open(id: Int, theme: Resources.Theme?, resources: Resources?): InputStream {
        // Null resources throw NullPointerException here; the caller owns the returned stream and
        // releases it through close.
        val stream: InputStream = resources!!.openRawResource(id)
        return stream
    }

    @Throws(IOException::class)
    override fun close(`object`: InputStream) {
        val stream = `object` as InputStream

        stream.close()
    }



    // Tries each bitmap source in turn and returns the first bitmap found
    suspend fun fetchBitmap(url: Any?, avatar: Avatar, avatarSize: Int): Bitmap? {
        // Sources are tried in order: Coil (loadBitmap), the onSuccess callback, findFallbackBitmap, then
        // defaultBitmap; the first three run on the IO dispatcher.
        val bitmap = withContext(Dispatchers.IO) { context.loadBitmap(avatar.onError, avatar.onSuccess, url) }
            ?: withContext(Dispatchers.IO) { avatar.onSuccess.firstTridThenUri(url, context, avatar.onError) }
        // A bitmap from either of the first two sources is returned at once. The later sources may
        // still give null, which composeAvatar treats as a failed image.
        if (bitmap != null) {
            return bitmap
        }
        return withContext(Dispatchers.IO) { findFallbackBitmap(url, avatar, avatarSize) }
            ?: defaultBitmap()
    }

    private fun findBitmap(url: Any?, avatar: Avatar, avatarSize: Int): Bitmap? = null

    private fun findFallbackBitmap(url: Any?, avatar: Avatar, avatarSize: Int): Bitmap? = null

    private suspend fun defaultBitmap(): Bitmap? = null

    // Hands the identifier to the callback; failures are passed on to onError
    private fun ((Any, Any) -> Unit).firstTridThenUri(identifier: Any?, context: Context, onError: (Any, Any) -> Unit): Bitmap? {
        // A null identifier returns null without calling the callback or onError.
        identifier ?: return null
        return try {
            // Any return value that is not a Bitmap becomes null through the safe cast.
            invoke(identifier, context) as? Bitmap
        } catch (e: Exception) {

            // The exception is reported with its identifier and then swallowed, so fetchBitmap
            // goes on to the next source.
            onError(identifier, e)
            null
        }
    }


    override fun build(data: MultiModelLoaderFactory): DirectResourceLoader {
        // The loader gets the context field and this object, which also implements the
        // ResourceOpener methods above.
        return DirectResourceLoader(context, this)
    }

    /**
     * Retrofit calls this when the request fails without an HTTP response; initialization is
     * logged as failed.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        println("Robin initInHouseAd onFailure " + t.message)
        InHouseAdHelper.logInitialization(false)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (response.isSuccessful) {
            val responseHouse = response.body()
            // A successful response with a null body skips caching but is still logged below as a
            // successful initialization.
            if (responseHouse != null) {
                val ads = AdsState.interstitialHolder
                // The body must be an InHouse; any other type throws ClassCastException.
                val inHouse = responseHouse as InHouse
                // Keeps ads whose smid matches the app's sm_id string and whose country matches
                // the network country ISO, both ignoring case, with "in" used when the ISO is
                // empty. It then drops ads whose pkg equals this app's package name, compared
                // case-sensitively.
                val inhouseads = inHouse.inhousead
                    .filter { it.smid.equals(context.getString(R.string.sm_id), true) }
                    .filter { it.country.equals((context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkCountryIso.ifEmpty { "in" }, true) }
                    .filterNot { context.packageName.equals(it.pkg) }

                val json = Gson().toJson(inhouseads)
                // The filtered list overwrites any earlier "inhouse" entry, and apply writes it
                // asynchronously.
                getPreferences(context).edit()
                    .putString("inhouse", json)
                    .apply()
            }
            InHouseAdHelper.logInitialization(true)
            println("Robin initInHouseAd onResponse " + responseHouse)
        } else {
            // An HTTP error status is logged as a failed initialization, the same as onFailure.
            println("Robin initInHouseAd onResponse unsuccessful")
            InHouseAdHelper.logInitialization(false)
        }
    }
}
