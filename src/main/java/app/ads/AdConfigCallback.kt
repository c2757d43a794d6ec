/*
 * Handles the ad-config HTTP reply and also serves as a Glide loader factory, a drawable opener
 * and a connectivity-manager supplier, all built on the same Context. The factory builds a
 * DirectResourceLoader with this object as its opener, so loading an Int resource id comes back
 * through open. The Retrofit path parses the body as JSON and copies its priority, placement and
 * interval values into the preferences returned by getPreferences.
 */
package app.ads

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import app.ads2.getPreferences

import androidx.core.content.edit

import com.bumptech.glide.load.resource.drawable.DrawableDecoderCompat

import modelloader.ResourceOpener
import modelloader.ModelLoaderFactory
import modelloader.DirectResourceLoader
import modelloader.MultiModelLoaderFactory

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import com.bumptech.glide.util.GlideSuppliers.GlideSupplier

class AdConfigCallback(val context: Context) : Callback<String>, ModelLoaderFactory<Int, Drawable>, ResourceOpener<Drawable>,
    GlideSupplier<ConnectivityManager> {
    override fun getDataClass() = Drawable::class.java

    /**
     * The resources argument is unused; the drawable is decoded through the context with the given
     * theme.
     */
    override fun open(i: Int, theme: Resources.Theme?, resources: Resources?) = DrawableDecoderCompat.getDrawable(context, i, theme)

    override fun close(o: Drawable) {
        // nothing to release
    }

    /**
     * The safe cast yields null instead of throwing when no connectivity service is returned.
     */
    override fun get(): ConnectivityManager? = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    override fun build(factory: MultiModelLoaderFactory) = DirectResourceLoader(context, this)

    override fun onFailure(call: Call<String>, t: Throwable) {
        println("Nilo adconfig onFailure ${t.message}")
    }

    override fun onResponse(call: Call<String>, response: Response<String>) {
        // A non-2xx HTTP status skips parsing and only logs.
        if (response.isSuccessful) {
            val body = response.body()
            // A null body skips parsing, yet the log below still runs and prints null.
            body?.run {
                try {
                    val jsonObject = JSONObject(this)
                    val responseCode = jsonObject.getInt("response")
                    // This is the JSON field "response", separate from the HTTP status already
                    // checked.
                    if (responseCode == 200) {
                        val priority = jsonObject.getJSONObject("priority")
                        val priorityString = priority.toString()
                        val interval = jsonObject.getJSONObject("interval")
                        val placement = jsonObject.getJSONObject("placement")

                        // If "all" or "admob" is missing, getLong throws inside the block before
                        // any apply, so none of the puts are stored and the catch below logs it;
                        // for example, interval {"all":30,"admob":60} stores all=30 and admob=60.
                        getPreferences(context).edit {
                            putString("priority", priorityString)
                            putString("placement", placement.toString())
                            putLong("all", interval.getLong("all"))
                            putLong("admob", interval.getLong("admob"))
                            apply()
                        }

                        println("Nilo adconfig onCall $priorityString $interval")
                    } else {
                        println("Nilo adconfig response not 200")
                    }
                } catch (e: Exception) {
                    println("Nilo adconfig json Exception ${e.message}")
                }
            }
            println("Nilo adconfig onResponse $body ")
        } else println("Nilo adconfig onResponse unsuccessful")
    }
}
