/*
 * Gathers app-wide helpers in a companion object: capturing a view to share it, saving bitmaps,
 * connectivity and permission checks, checked and clamped number conversions, JSON-to-collection
 * conversion, reflective loading, pager and dialog setup, and starting a coroutine. Each helper is
 * an independent static call. The only shared state is the two companion fields, and adsBridge
 * reads imageStore at the moment it is accessed. saveFrame and saveCard both write the bitmap to a
 * cache file through AdsBridge first, then copy that file into a folder built by
 * StorageUtils.buildPath. Subclasses must supply onLoad, fetch and apply.
 */
package app.util

import app.dispatch.TaggedHolder

import coroutine.CoroutineUtils

import listener.StatusListener

import androidx.viewbinding.ViewBindings

import compat.ContextHelper

import com.talvinex.shyari.R


import callback.ResultCallback

import photos.PhotoViewHolder

import app.drarino.DialogClickListener
import app.coroutine.base.CoroutineBase
import app.family.layer.ClickHandler

import avatar.LazyProvider


import dispatch.CoroutineIntrinsics

import app.ads2.AdsBridge
import helpers.PeekPageTransformer
import app.ads2.RewardedAdManager
import app.ads2.SpacingItemDecoration

import holders.AdViewHolder
import holders.PlainHolder
import holders.SerializableHolder

import maps.CompactMap

import navgraph.NavArgType
import androidx.navigation.NavController

import resume.Resumable

import android.app.AppOpsManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.content.PermissionChecker
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.module.GlideModule
import com.google.android.material.button.MaterialButton

import io.getstream.avatarview.AvatarView

import java.io.File
import java.io.FileOutputStream
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.Objects

import org.json.JSONArray
import org.json.JSONObject

import org.xmlpull.v1.XmlPullParserException

abstract class AppUtils {

    companion object{
        var screenshot: Bitmap? = null
        /**
         * Set from AdsBridge.getInstance() when the companion loads. It can be reassigned, and
         * adsBridge follows any reassignment because it has a getter rather than a stored value.
         */
        var imageStore: AdsBridge = AdsBridge.getInstance()
        val adsBridge: AdsBridge get() = imageStore

        /**
         * Draws the view into an ARGB_8888 bitmap of its current size, writes it as a PNG to the
         * external cache and starts an ACTION_SEND intent with a FileProvider URI. Any exception
         * in the write or share is printed and swallowed, so callers get no failure signal. The
         * view must already be laid out: a zero width or height makes Bitmap.createBitmap throw
         * before the try block.
         */
        fun shareView(view: View, context: Context) {
            val screenshot = Bitmap.createBitmap(
                view.width, view.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(screenshot)
            // The background is painted first, or white when there is none, so transparent parts
            // of the view do not come out transparent in the PNG.
            val bgDrawable = view.background
            if (bgDrawable != null) {
                bgDrawable.draw(canvas)
            } else {
                canvas.drawColor(Color.WHITE)
            }

            view.draw(canvas)
            try {
                // The file name is fixed, so each share overwrites the previous image.
                val file = File(context.externalCacheDir, "sharedview" + ".png")
                FileOutputStream(file).use { fOut ->
                    screenshot.compress(Bitmap.CompressFormat.PNG, 100, fOut)
                    fOut.flush()
                }
                file.setReadable(true, false)
                // The authority must match a FileProvider declared as packageName plus
                // ".provider". getUriForFile throws IllegalArgumentException otherwise, and the
                // catch below absorbs it.
                val photoURI: Uri = FileProvider.getUriForFile(context, context.packageName+".provider", file)
                val shareIntent = Intent(Intent.ACTION_SEND)
                // NEW_TASK lets the intent start from a context that is not an Activity.
                shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI)
                // Grants the receiving app read access to the content URI; without it the receiver
                // cannot open the stream.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                shareIntent.type = "image/png"
                context.startActivity(shareIntent)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Returns true only when the active network reports Wi-Fi or cellular transport. It checks
         * the transport, not whether internet access works, so an Ethernet-only network returns
         * false.
         */
        fun isNetworkAvailable(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork // null if there is no active network
            if (activeNetwork != null) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                if (networkCapabilities != null) {
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        )
                    ) return true
                }
            }
            return false
        }

        /**
         * Merges two candidate argument types. If stringType is set and is not the same instance
         * as refOrNullType, it throws XmlPullParserException naming the expected type, the actual
         * type and value.data. Otherwise it returns stringType, or refOrNullType when stringType
         * is null. Example: (null, T) gives T, (T, T) gives T, and (S, T) throws.
         */
        fun resolveAttribute(
            value: TypedValue,
            stringType: NavArgType?,
            refOrNullType: NavArgType?,
            expectedType: String,
            actualType: String
        ): NavArgType? {
            if (stringType != null && stringType !== refOrNullType) {
                throw XmlPullParserException(
                    (
                            "Type is " + expectedType + " but found " +
                                    actualType + ": " + value.data
                            )
                )
            }
            return stringType ?: refOrNullType
        }

        /**
         * Checks in two stages: first the runtime permission for this process's pid and uid, then
         * the app op mapped to that permission. Returns PERMISSION_DENIED if the permission is
         * denied or no package is found. Returns PERMISSION_DENIED_APP_OP if the op mode is
         * anything but MODE_ALLOWED, and PERMISSION_GRANTED otherwise.
         */
        fun checkOpPermission(context: Context, permission: String): Int {
            val pid = android.os.Process.myPid()
            val uid = android.os.Process.myUid()
            var pkgName = context.packageName
            if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
                return PermissionChecker.PERMISSION_DENIED
            }
            // permissionToOp gives null for permissions that have no app op, and those fall
            // through to PERMISSION_GRANTED.
            val op = AppOpsManager.permissionToOp(permission)
            if (op != null) {
                if (pkgName == null) {
                    // Falls back to the first package that shares the uid; an empty or null list
                    // counts as denied.
                    val pkgs = context.packageManager.getPackagesForUid(uid)
                    if (pkgs == null || pkgs.size <= 0) {
                        return PermissionChecker.PERMISSION_DENIED
                    }
                    pkgName = pkgs[0]
                }
                val myUid = android.os.Process.myUid()
                val myPackName = context.packageName
                // On Android Q and later, for this app's own uid and package, the op is checked
                // first for the calling uid and, only if that is allowed, again for uid with the
                // op package name, so both checks must pass. Otherwise the op is recorded through
                // noteProxyOpNoThrow.
                val mode =
                    if (myUid == uid && Objects.equals(myPackName, pkgName)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val appOpsManager =
                                context.getSystemService(AppOpsManager::class.java)
                            // A missing AppOpsManager counts as MODE_IGNORED, which ends as
                            // PERMISSION_DENIED_APP_OP.
                            var mode = appOpsManager?.checkOpNoThrow(
                                op,
                                Binder.getCallingUid(),
                                pkgName
                            )
                                ?: AppOpsManager.MODE_IGNORED
                            if (mode == AppOpsManager.MODE_ALLOWED) {
                                val attributionTag =
                                    ContextHelper.opPackageName(context)
                                mode = appOpsManager?.checkOpNoThrow(
                                    op, uid,
                                    attributionTag
                                )
                                    ?: AppOpsManager.MODE_IGNORED
                            }
                            mode
                        } else {
                            // The !! throws NullPointerException if the AppOpsManager service is
                            // unavailable.
                            context.getSystemService(AppOpsManager::class.java)!!
                                .noteProxyOpNoThrow(op, pkgName)
                        }
                    } else {
                        context.getSystemService(AppOpsManager::class.java)!!
                            .noteProxyOpNoThrow(op, pkgName)
                    }
                return if (mode == AppOpsManager.MODE_ALLOWED) {
                    PermissionChecker.PERMISSION_GRANTED
                } else PermissionChecker.PERMISSION_DENIED_APP_OP
            }
            return PermissionChecker.PERMISSION_GRANTED
        }

        /**
         * Adds in Long so the exact sum is known, then checks that it survives narrowing to Int.
         * Example: checkedAdd(Int.MAX_VALUE, 1) gives 2147483648L, which narrows to -2147483648.
         * The two values differ, so ArithmeticException is thrown.
         */
        fun checkedAdd(a: Int, b: Int): Int {
            val result = a.toLong() + b.toLong()
            val resultInt = result.toInt()
            if (result == resultInt.toLong()) {
                return resultInt
            } else {
                throw ArithmeticException(
                    "overflow: checkedAdd($a, $b)"
                )
            }
        }

        /**
         * Looks the column up by its plain name first. If the cursor reports -1, it retries with
         * the name wrapped in backticks. getColumnIndexOrThrow throws IllegalArgumentException if
         * neither form exists.
         */
        fun getColumnIndexSafe(c: Cursor, name: String): Int {
            val index = c.getColumnIndex(name)
            return if (index >= 0) index else c.getColumnIndexOrThrow("`$name`")
        }

        /**
         * Reads the platform emoji consistency set by reflection, so the call compiles and runs on
         * any API level. The result is returned only if it is a Set whose every element is an
         * IntArray. A missing class or method, any Throwable, a result that is not a Set, or a
         * single wrong element all give an empty set.
         */
        fun getEmojiConsistencySet(): Set<*> {
            try {
                val clazz = Class.forName("android.text.EmojiConsistency")
                val method = clazz.getMethod("getEmojiConsistencySet")
                val set = method.invoke(null)
                if (set is Set<*>) {
                    for (element in set) {
                        if (element !is IntArray) {
                            return Collections.EMPTY_SET
                        }
                    }
                    return set
                }
            } catch (t: Throwable) {
                // Fall back to an empty set
            }
            return Collections.EMPTY_SET
        }

        /**
         * Lists the full paths of the entries in the Profile folder. With two or more entries, the
         * paths are sorted; a missing folder gives an empty list.
         */
        fun listProfileFiles(context: Context): List<String> {
            val result: MutableList<String> = ArrayList()
            val profileDir = File(StorageUtils.buildPath(context, null, StringBuilder(), "/Profile"))
            if (profileDir.exists()) {
                for (f in profileDir.listFiles()) {
                    result.add(f.path)
                }
            }
            if (result.size > 1) {
                val stringArray = result.toTypedArray()
                // Strings sort by UTF-16 code units, so "img10" comes before "img2".
                stringArray.sort()

                return stringArray.asList()
            }
            return result.toList()
        }

        /**
         * Maps a single-bit flag to its bit position for bits 0 to 8: 1 gives 0, 4 gives 2 and 256
         * gives 8. Zero, combined flags such as 3, and any higher bit throw
         * IllegalArgumentException.
         */
        fun toStoredIndex(type: Int): Int {
            when (type) {
                1 shl 0 -> return 0
                1 shl 1 -> return 1
                1 shl 2 -> return 2
                1 shl 3 -> return 3
                1 shl 4 -> return 4
                1 shl 5 -> return 5
                1 shl 6 -> return 6
                1 shl 7 -> return 7
                1 shl 8 -> return 8
            }
            throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
        }

        /**
         * PlainHolder and SerializableHolder instances are tested first, so they come back
         * unchanged even if they are Serializable. Any other Serializable holder is wrapped in a
         * SerializableHolder. Anything else becomes the value of a new PlainHolder.
         */
        fun toHolder(holder: AdViewHolder): AdViewHolder {
            return when (holder) {
                is PlainHolder -> holder
                is SerializableHolder -> holder
                is Serializable -> SerializableHolder(holder)
                else -> PlainHolder().also { it.value = holder }
            }
        }

        /**
         * Instantiates the named class through its no-argument constructor. A missing class
         * becomes IllegalArgumentException. Each reflective construction failure becomes a
         * RuntimeException through throwInstantiationError, and an instance that is not a
         * GlideModule also throws RuntimeException.
         */
        fun loadGlideModule(className: String): GlideModule {
            val clazz: Class<*> = try {
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }

            var module: Any? = null
            try {
                module = clazz.getDeclaredConstructor().newInstance()
            } catch (e: InstantiationException) {
                throwInstantiationError(clazz, e)
            } catch (e: IllegalAccessException) {
                throwInstantiationError(clazz, e)
            } catch (e: NoSuchMethodException) {
                throwInstantiationError(clazz, e)
            } catch (e: InvocationTargetException) {
                throwInstantiationError(clazz, e)
            }
            if (module !is GlideModule) {
                throw RuntimeException("Expected instanceof GlideModule, but found: $module")
            }
            return module
        }

        /**
         * Its return type is Nothing, so the compiler treats each catch branch that calls it as
         * ending there.
         */
        fun throwInstantiationError(clazz: Class<*>, e: ReflectiveOperationException?): Nothing {
            throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)
        }

        /**
         * NaN throws. Values beyond the Int range clamp to Int.MAX_VALUE or Int.MIN_VALUE before
         * rounding, so the Long from Math.round always fits in an Int. Examples: 3e10 gives
         * 2147483647, and -2.5 rounds half up to -2.
         */
        fun roundDoubleToInt(value: Double): Int {
            if (java.lang.Double.isNaN(value)) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            if (value > Int.MAX_VALUE) {
                return Int.MAX_VALUE
            }
            return if (value < Int.MIN_VALUE) {
                Int.MIN_VALUE
            } else {
                Math.round(value).toInt()
            }
        }

        /**
         * Math.round(Float) already returns an Int and saturates at the Int limits. It would turn
         * NaN into 0, so NaN is rejected first. Example: 2.5f gives 3.
         */
        fun roundFloatToInt(value: Float): Int {
            if (java.lang.Float.isNaN(value)) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(value)
        }

        /**
         * Converts recursively: nested arrays become ArrayLists and nested objects become
         * CompactMaps through jsonObjectToMap. Unlike in jsonObjectToMap, JSONObject.NULL elements
         * are kept as they are rather than turned into null.
         */
        fun jsonArrayToList(json: JSONArray): ArrayList<Any?> {
            val list: ArrayList<Any?> = ArrayList()
            for (i in 0 until json.length()) {
                var value: Any = json.get(i)
                if (value is JSONArray) {
                    value = jsonArrayToList(value)
                } else if (value is JSONObject) {
                    value = jsonObjectToMap(value)
                }
                list.add(value)
            }
            return list
        }

        /**
         * Fills a CompactMap in the JSONObject's key iteration order, recursing into nested arrays
         * and objects.
         */
        fun jsonObjectToMap(json: JSONObject): CompactMap {
            val map = CompactMap(0)
            val keys: Iterator<String> = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                var value = json.get(key)
                if (value is JSONArray) {
                    value = jsonArrayToList(value)
                } else if (value is JSONObject) {
                    value = jsonObjectToMap(value)
                }
                // JSONObject.NULL is neither an array nor an object, so it reaches this test
                // unchanged and is stored as a Kotlin null.
                if(value==(JSONObject.NULL)){
                    value=null
                }
                map.put(key, value)
            }
            return map
        }

        /**
         * Caches the bitmap through AdsBridge, then copies the cached file into the Frames folder
         * under a PNG name taken from the current millisecond. If caching returns null, nothing is
         * written. Because overwrite is false, copyTo throws FileAlreadyExistsException if a file
         * with that name is already there.
         */
        fun saveFrame(context: Context, bitmap: Bitmap){
            val result: File? = AdsBridge.getInstance().saveToCache(context, bitmap)
            if(result!=null) {
                var mediaStorageDir = File(StorageUtils.buildPath(context, null, StringBuilder(), "/Frames"))
                // mkdirs also creates any missing parent folders.
                if (!mediaStorageDir.exists()) mediaStorageDir.mkdirs()
                result.copyTo(
                    File(
                        mediaStorageDir.absolutePath,
                        System.currentTimeMillis().toString() + ".png"
                    ),
                    false
                )
            }
        }

        /**
         * Follows the same steps as saveFrame, with Card as the target folder.
         */
        fun saveCard(context: Context, bitmap: Bitmap) {
            val result: File? = AdsBridge.getInstance().saveToCache(context, bitmap)
            if(result!=null) {
                var mediaStorageDir = File(StorageUtils.buildPath(context, null, StringBuilder(), "/Card"))
                if (!mediaStorageDir.exists()) mediaStorageDir.mkdirs()
                result.copyTo(
                    File(
                        mediaStorageDir.absolutePath,
                        System.currentTimeMillis().toString() + ".png"
                    ),
                    false
                )
            }
        }

        /**
         * Keeps one page on each side of the current page laid out. The transformer receives the
         * sum of the pagerMarginPlus and pagerOffset dimensions, already converted to pixels by
         * getDimension.
         */
        fun setupPager(pager: ViewPager2, context: Context){
            pager.setOffscreenPageLimit(1)
            val pageMarginPx: Float = pager.resources.getDimension(R.dimen.pagerMarginPlus)
            val offsetPx: Float = pager.resources.getDimension(R.dimen.pagerOffset)
            pager.setPageTransformer(PeekPageTransformer(pageMarginPx + offsetPx))
            val itemDecoration = SpacingItemDecoration(context)
            pager.addItemDecoration(itemDecoration)
        }

        /**
         * Inflates the rewarded dialog layout and resolves its five required children. If any
         * child is missing, it fails at once with a NullPointerException naming the resource. The
         * dialog is shown before the listeners are attached and before RewardedAdManager puts an
         * ad in the container. nav and id go only to the follow button's DialogClickListener.
         */
        fun showDialog(nav: NavController, id: Int, app: FragmentActivity) {
            val dialog = Dialog(app, R.style.Base_Theme_MineSweeper)
            val dialogView: View =
                app.layoutInflater.inflate(R.layout.dialog_rewarded, null, false)
            val adContainer: LinearLayout =
                ViewBindings.findChildViewById<LinearLayout>(dialogView, R.id.fl_container) ?: run {
                    val missingId =
                        dialogView.resources.getResourceName(R.id.fl_container)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }
            val followButton: MaterialButton =
                ViewBindings.findChildViewById<MaterialButton>(dialogView, R.id.btnFollow) ?: run {
                    val missingId =
                        dialogView.resources.getResourceName(R.id.btnFollow)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }
            val ignore: MaterialButton =
                ViewBindings.findChildViewById<MaterialButton>(dialogView, R.id.btnIgnore) ?: run {
                    val missingId =
                        dialogView.resources.getResourceName(R.id.btnIgnore)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }
            val tv1: TextView =
                ViewBindings.findChildViewById<TextView>(dialogView, R.id.tv1) ?: run {
                    val missingId =
                        dialogView.resources.getResourceName(R.id.tv1)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }
            val tv2: TextView =
                ViewBindings.findChildViewById<TextView>(dialogView, R.id.tv2) ?: run {
                    val missingId =
                        dialogView.resources.getResourceName(R.id.tv2)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }
            // The cast requires the layout's root to be a ConstraintLayout; any other root throws
            // ClassCastException.
            dialog.setContentView(dialogView as ConstraintLayout)
            dialog.show()
            followButton.setOnClickListener(
                DialogClickListener(
                    nav,
                    id, app, dialog
                )
            )
            ignore.setOnClickListener(ClickHandler(dialog,app))
            RewardedAdManager.showAdInLayout(
                app, adContainer
            )
        }

        /**
         * Creates a coroutine from p, bound to receiver and with completion as its continuation.
         * It is passed through CoroutineUtils.intercept and then started with Unit through
         * resumeCancellable. If p is not a CoroutineBase, the ClassCastException is caught too.
         */
        fun startCoroutineCancellable(
            p: (Any?, Any?) -> Any?,
            receiver: Resumable,
            completion: Resumable
        ) {
            // If creating or starting the coroutine throws, completion is resumed with Result.failure(e)
            // and the same exception is then rethrown to the caller.
            try {
                CoroutineIntrinsics.resumeCancellable(
                    CoroutineUtils.intercept((p as CoroutineBase).create(receiver, completion)),
                    Unit
                )
            } catch (e: Throwable) {
                completion.resumeWith(Result.failure(e))
                throw e
            }
        }

        /**
         * Pairs the data with a LazyProvider for the given AvatarView inside a TaggedHolder; the
         * flag and numeric arguments are passed through as they are.
         */
        fun createAvatarRequest(avatarView: AvatarView, data: Serializable): TaggedHolder = TaggedHolder(
        data, false, LazyProvider(avatarView, 1), 8)

    }

    abstract fun onLoad(context: Context, cacheId: String, sdkConfig: PhotoViewHolder?, statusListener: StatusListener, callback: ResultCallback)

    abstract fun fetch(context: Context, data: PhotoViewHolder?, statusListener: StatusListener, callback: ResultCallback)

    abstract fun apply(a: Any?, b: Any?)


}
