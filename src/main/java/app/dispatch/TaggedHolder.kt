/*
 * Stores two untyped slots, first and second, whose meaning is chosen by the integer kind fixed at
 * construction; each constructor picks a kind and fills the slots, and each method casts the slots
 * to the types it expects. The same object acts as an image request listener, codec adapter
 * factory, ad zone callback and write-record predicate, and also as a set of standalone helpers:
 * database view merging over a WriteTree at a Path, component discovery from service metadata,
 * lazy extension loading, image loader assembly, schema migration and constraint XML parsing.
 * Nothing checks that a called method matches the kind, so a caller must only call methods whose
 * casts fit the slots it supplied; a mismatch fails with ClassCastException. The slots are mutable
 * and unsynchronized, apart from the locks that createExtractor and writeString take on a slot's
 * own object.
 */
package app.dispatch

import adcolony.AdRenderer
import adcolony.ZoneManager
import adlog.AdLogger
import adsdk.AdRequests
import adsdk.AdSdk
import adsdk.AdvertisingInfoTask
import adsdk.ColumnInfo
import adsdk.JsonObj
import adsdk.MessageFactory
import adsdk.NodeOptions
import adsdk.QueryResult
import ads.container.FeatureCallback
import adsdk.TaskRunnable
import android.app.ActivityManager
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.XmlResourceParser
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.MediaCodec
import android.os.BaseBundle
import android.os.Build
import android.os.HandlerThread
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.util.Xml
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.work.impl.WorkDatabase_Impl
import bitmap.BitmapPool
import bitmap.EmptyReferenceCounter
import bitmap.RealBitmapPool
import bitmap.RealReferenceCounter
import bitmap.ReferenceCounter
import bundle.ComponentBundle
import cache.EmptyCaches
import cache.MemoryCache
import cache.RealWeakCache
import cache.SizedStrongCache
import cache.StrongCache
import cache.WeakCache
import codec.SyncBufferEnqueuer
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter
import com.google.android.gms.ads.AdError
import com.adcolony.sdk.JsonUtils
import compat.ContextHelper
import config.DbConfiguration
import connection.WebSocketConnection
import constraint.ConstraintData
import constraint.ConstraintSetData
import constraint.CustomAttributeParser
import dbapi.DataSnapshot
import dbapi.DatabaseError
import dbcore.AckWriteCallable
import dbcore.CompoundWrite
import dbcore.Path
import dbcore.Repo
import dbcore.SyncTree
import dbcore.WriteRecord
import dbcore.WriteTree
import dbutil.Assertions
import dbutil.ImmutableTree
import dbutil.Predicate
import decode.BitmapDecoderFactory
import decode.ImageDecoderFactory
import discovery.RegistrarEntry
import firebaseapp.FirebaseAppHandle
import imageloader.ImageLoader
import imageloader.ImageLoaderBuilder
import imaging.ContextFetcher
import imaging.ImagingAction
import imaging.ImagingDefaults
import imaging.ImagingModel
import media.Clock
import media.ExtensionLoader
import media.Extractor
import mediacodec.AsyncBufferEnqueuer
import mediacodec.AsyncCodecAdapter
import mediacodec.BufferEnqueuer
import mediacodec.CodecAdapterFactory
import mediacodec.CodecConfiguration
import mediacodec.HandlerThreadSupplier
import mediacommon.MimeTypeUtil
import mediation.AdCallback
import mediautil.Platform
import migration.Migration
import network.HttpUtils
import network.LazyCallFactory
import okhttp3.Headers
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import pool.EmptyPool
import registry.Delegator
import registry.ValueHolder
import request.DefaultRequestOptions
import request.ImageRequest
import request.RequestListener
import request.SuccessMetadata
import room.RoomDb
import snapshot.ChildKey
import snapshot.EmptyNode
import snapshot.IndexedNode
import snapshot.NamedNode
import snapshot.Node
import sqlite.SqlDatabase
import transition.CrossfadeFactory
import websocket.Frame
import websocket.WebSocketClient
import workcallbacks.DatabaseCallback
import workdb.WorkDatabaseDelegate
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Constructor
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KProperty

/**
 * The slot roles depend on the kind: for example, kind 14 holds a column list and a row list, kind
 * 19 holds a color IntArray and a position FloatArray, and kinds 24 and 25 hold tree or id data
 * with a Path in second. Methods read first and second directly, so reassigning a slot changes
 * what every later call sees.
 */
class TaggedHolder(
    @JvmField val kind: Int,
    @JvmField var first: Any?,
    @JvmField var second: Any?
) : RequestListener, CodecAdapterFactory, FeatureCallback, AdCallback, Predicate {

    /**
     * The layout argument is not stored. view goes to first and view1 goes to second.
     */
    constructor(layout: ConstraintLayout, view: View, view1: View, kind: Int) : this(kind, view, view1)

    /**
     * The flag is ignored, and the argument order is swapped relative to the slots: the leading
     * parameter ends up in second.
     */
    constructor(second: Any?, flag: Boolean, first: Any?, kind: Int) : this(kind, first, second)

    /**
     * Kind 10. A null app is logged three times and then rejected with an exception, so no
     * instance is ever built without an app. Otherwise second holds the app and first holds its
     * application context.
     */
    constructor(app: FirebaseAppHandle?) : this(10, null, app) {
        HashSet<Any?>()
        if (app == null) {
            Log.e(
                "FirebaseDatabase",
                "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!"
            )
            Log.e(
                "FirebaseDatabase",
                "ERROR: You must call FirebaseApp.initializeApp() before using Firebase Database."
            )
            Log.e(
                "FirebaseDatabase",
                "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!"
            )
            throw RuntimeException("You need to call FirebaseApp.initializeApp() before using Firebase Database.")
        }
        // This is checked before the context is read, so a deleted app never has its context
        // captured.
        app.checkNotDeleted()
        first = app.applicationContext
    }

    /**
     * Kind 17. This object registers itself as the client's event handler, so client events reach
     * it; first is the client, used by writeString, and second is the connection, used by
     * dispatchFrame.
     */
    constructor(connection: WebSocketConnection, client: WebSocketClient) : this(17, client, connection) {
        client.eventHandler = this
    }

    /**
     * Only kind 4 gets ImagingDefaults.DEFAULT in second. Every other kind leaves second null
     * until some method assigns it.
     */
    constructor(context: Context, kind: Int) : this(kind, context, null) {
        if (kind == 4) {
            second = ImagingDefaults.DEFAULT
        }
    }

    /**
     * Kind 7. Both suppliers share one priority and differ only in the second argument.
     * createCodec takes the adapter's thread from first and, on the asynchronous path only, the
     * enqueuer's thread from second.
     */
    constructor(priority: Int) : this(7, HandlerThreadSupplier(priority, 0), HandlerThreadSupplier(priority, 1))

    /**
     * Kind 19. Each colors element must be an Int and each positions element a Float. positions
     * must have at least colors.size entries, or indexing throws; any extra positions are ignored.
     * For example, 3 colors with 4 positions copy only the first 3 positions.
     */
    constructor(colors: ArrayList<*>, positions: ArrayList<*>) : this(19, IntArray(colors.size), FloatArray(colors.size)) {
        val size = colors.size
        for (i in 0 until size) {
            (first as IntArray)[i] = colors[i] as Int
            (second as FloatArray)[i] = positions[i] as Float
        }
    }

    /**
     * The two stops are placed at 0 and 1, so the colors span the whole range evenly.
     */
    constructor(start: Int, end: Int) : this(19, intArrayOf(start, end), floatArrayOf(0.0f, 1.0f))

    /**
     * The middle color sits at 0.5, halfway between the end stops at 0 and 1.
     */
    constructor(start: Int, center: Int, end: Int) : this(
        19,
        intArrayOf(start, center, end),
        floatArrayOf(0.0f, 0.5f, 1.0f)
    )

    /**
     * Kind 25, used by matches: writeIds lists the write ids to exclude and path is the location
     * checked for overlap. The flag is not stored.
     */
    constructor(flag: Boolean, writeIds: List<*>?, path: Path?) : this(25, writeIds, path)

    constructor(imageView: ImageView?, originalBitmap: Bitmap) : this(27, originalBitmap, imageView)

    /**
     * Kind 29. The AtomicBoolean starts false; createExtractor sets it to true once the extension
     * class is found missing, and from then on skips loading.
     */
    constructor(loader: ExtensionLoader?) : this(29, loader, AtomicBoolean(false))

    /**
     * The marker only selects this overload. Kind 14 gets empty column and row lists for readRow,
     * toString and getColumnName; kind 16 gets two empty Rects; any other kind keeps both slots
     * null.
     */
    constructor(marker: Byte, kind: Int) : this(kind, null, null) {
        when (kind) {
            14 -> {
                first = ArrayList<Any?>()
                second = ArrayList<Any?>()
            }
            16 -> {
                first = Rect()
                second = Rect()
            }
        }
    }

    /**
     * Acts as a delegate setter. The action in first runs only when the new value differs from the
     * stored one by equals, so assigning the same value twice triggers it once.
     */
    fun setObserved(value: Any?, property: KProperty<*>) {
        if (second != value) {
            second = value
            (first as ImagingAction).invoke()
        }
    }

    /**
     * Joins the base Path in first with the relative path and returns the visible complete write
     * there. Null means no set write covers that location.
     */
    fun resolveSnapshot(path: Path): Node? {
        val fullPath = (first as Path).childPath(path)
        return ((second as WriteTree).visibleWrites as CompoundWrite).completeNodeAt(fullPath)
    }

    /**
     * Uses CREATE IF NOT EXISTS together with INSERT OR REPLACE on the fixed id 42, so repeated
     * calls leave exactly one row holding this hash.
     */
    fun writeIdentityHash(db: SqlDatabase) {
        db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')")
    }

    /**
     * Kind 13 answers an advertising-info query. Every other kind treats o as a QueryResult handed
     * to a thread waiting on a latch.
     */
    override fun onResult(o: Any?) {
        when (kind) {
            13 -> {
                o as String
                // The reply is built from the device info of the task's controller and sent
                // through the message factory in first.
                val json = JsonObj()
                val task = second as AdvertisingInfoTask
                JsonUtils.putString(json, "advertiser_id", task.controller.deviceInfo().advertisingId)
                JsonUtils.putBoolean(json, "limit_ad_tracking", task.controller.deviceInfo().limitAdTracking)
                (first as MessageFactory).create(json).send()
            }
            else -> {
                // The result is stored in slot 0 of the array in first before the latch in second
                // is counted down. The waiting thread reads the array after await returns, so
                // reversing these steps could let it see null.
                val result = o as QueryResult
                (first as Array<QueryResult?>)[0] = result
                (second as CountDownLatch).countDown()
            }
        }
    }

    /**
     * second holds the zone id and first holds the renderer. A null or empty id reports a failure
     * to the renderer's load callback and returns before anything is registered or requested.
     */
    override fun registerZone() {
        val zoneId = second as String?
        val empty = TextUtils.isEmpty(zoneId)
        val renderer = first as AdRenderer
        if (empty) {
            val error = AdColonyMediationAdapter.createAdapterError(101, "Missing or invalid Zone ID.")
            Log.e(AdColonyMediationAdapter.TAG, error.message)
            renderer.loadCallback.onFailure(error)
            return
        }
        AdSdk.getInstance()
        val options = AdSdk.buildOptions(renderer.mediationConfig)
        AdRequests.register(ZoneManager.getInstance())
        ZoneManager.getInstance()
        // A weak reference is used so that the listener map does not keep the renderer alive after
        // it is discarded.
        val reference = WeakReference(renderer)
        // The listener is stored under the zone id before the request is sent, so a response for
        // that zone can find its renderer.
        ZoneManager.listeners.put(zoneId, reference)
        AdRequests.request(zoneId, ZoneManager.getInstance(), options)
    }

    /**
     * Answers in three steps. A complete visible write at the child path wins. If there is none
     * but the cache is complete for this child, the pending child writes are overlaid on the
     * cached child. Otherwise null is returned, meaning the child's value is not known.
     */
    fun calcCompleteChild(childKey: ChildKey, cache: NodeOptions): Node? {
        val writeTree = second as WriteTree
        val path = (first as Path).childKey(childKey)
        val node = (writeTree.visibleWrites as CompoundWrite).completeNodeAt(path)
        if (node != null) {
            return node
        }
        if (cache.isCompleteFor(childKey)) {
            return (writeTree.visibleWrites as CompoundWrite).childWrite(path)
                .applyTo((cache.indexed as IndexedNode).node.immediateChild(childKey))
        }
        return null
    }

    /**
     * A complete set at the path replaces the server data entirely: the result is built from that
     * node's children only, and a leaf yields an empty node. Otherwise every server child gets its
     * pending writes applied, and then children fully set by writes are added over the result.
     */
    fun mergeSnapshots(serverChildren: Node): Node {
        val writeTree = second as WriteTree
        var result: Node = EmptyNode.INSTANCE
        val writes = writeTree.visibleWrites as CompoundWrite
        val path = first as Path
        val topLevelSet = writes.completeNodeAt(path)
        if (topLevelSet != null) {
            if (!topLevelSet.isLeaf()) {
                for (child in topLevelSet as Iterable<NamedNode>) {
                    result = result.withChild(child.name, child.node)
                }
            }
            return result
        }
        val merge = (writeTree.visibleWrites as CompoundWrite).childWrite(path)
        for (child in serverChildren as Iterable<NamedNode>) {
            val node = merge.childWrite(Path(child.name)).applyTo(child.node)
            result = result.withChild(child.name, node)
        }
        val completeChildren = ArrayList<NamedNode>()
        val tree = merge.tree
        val rootValue = tree.value
        // A value at the merge root covers all of its children at once. Without one, only direct
        // subtrees that carry a complete value are added. For example, server children {a, b} plus
        // a set write at child c produce a, b and c.
        if (rootValue != null) {
            for (child in rootValue as Node as Iterable<NamedNode>) {
                completeChildren.add(NamedNode(child.name, child.node))
            }
        } else {
            for (entry in tree.children as Iterable<Map.Entry<*, *>>) {
                val subtree = entry.value as ImmutableTree
                if (subtree.value != null) {
                    completeChildren.add(NamedNode(entry.key as ChildKey, subtree.value as Node))
                }
            }
        }
        for (child in completeChildren) {
            result = result.withChild(child.name, child.node)
        }
        return result
    }

    /**
     * At least one snapshot must exist, or the assertion fails. The method returns null when a
     * complete write shadows the path, because the event snapshot is then determined by that
     * write. If the path is not shadowed, serverSnap must be non-null, since it is dereferenced
     * with !!.
     */
    fun computeEventSnapshot(path: Path, eventSnap: Node?, serverSnap: Node?): Node? {
        val writeTree = second as WriteTree
        Assertions.hardAssert(
            "Either existingEventSnap or existingServerSnap must exist",
            eventSnap != null || serverSnap != null
        )
        val fullPath = (first as Path).childPath(path)
        if ((writeTree.visibleWrites as CompoundWrite).completeNodeAt(fullPath) != null) {
            return null
        }
        val childMerge = (writeTree.visibleWrites as CompoundWrite).childWrite(fullPath)
        // With no pending child writes, the server child is returned unchanged instead of applying
        // an empty merge.
        if (childMerge.tree.isEmpty()) {
            return serverSnap!!.childAt(path)
        }
        return childMerge.applyTo(serverSnap!!.childAt(path))
    }

    /**
     * Builds a MediaCodec by name, picks a buffer enqueuer and configure flags for the API level
     * and MIME type, and initializes an AsyncCodecAdapter. On any exception it releases what was
     * created and rethrows.
     */
    @Throws(IOException::class)
    override fun createCodec(configuration: CodecConfiguration): AsyncCodecAdapter {
        val name = configuration.codecInfo.name
        var adapter: AsyncCodecAdapter? = null
        var codec: MediaCodec? = null
        try {
            Trace.beginSection("createCodec:$name")
            codec = MediaCodec.createByCodecName(name)
            val format = configuration.format
            val sdkInt = Platform.sdkInt
            val enqueuer: BufferEnqueuer
            // The asynchronous enqueuer always gets flags 0 and the synchronous one
            // CONFIGURE_FLAG_USE_CRYPTO_ASYNC. From API 35 on, and for video on API 34, the
            // synchronous path is used.
            val flags: Int
            // Asynchronous queueing before API 34, and before API 35 for non-video formats
            if (sdkInt < Build.VERSION_CODES.UPSIDE_DOWN_CAKE || sdkInt < Build.VERSION_CODES.VANILLA_ICE_CREAM && !MimeTypeUtil.isVideo(format.sampleMimeType)) {
                enqueuer = AsyncBufferEnqueuer(codec, (second as HandlerThreadSupplier).get() as HandlerThread)
                flags = 0
            } else {
                enqueuer = SyncBufferEnqueuer(codec)
                flags = MediaCodec.CONFIGURE_FLAG_USE_CRYPTO_ASYNC
            }
            // The callback thread comes from the supplier in first. The supplier in second is used
            // only for the asynchronous enqueuer above.
            adapter = AsyncCodecAdapter(codec, (first as HandlerThreadSupplier).get() as HandlerThread, enqueuer)
            Trace.endSection()
            AsyncCodecAdapter.initialize(
                adapter,
                configuration.mediaFormat,
                configuration.surface,
                configuration.crypto,
                flags
            )
            return adapter
        } catch (e: Exception) {
            // Before the adapter exists only the raw codec needs releasing. Once the adapter wraps
            // the codec, cleanup goes through the adapter.
            if (adapter == null) {
                codec?.release()
            } else {
                adapter.release()
            }
            throw e
        }
    }

    /**
     * Reads the service declared by the class in the ValueHolder from the context's package. A
     * missing PackageManager, a missing service info or NameNotFoundException each lead, with a
     * warning, to an empty list instead of an exception.
     */
    fun getComponentRegistrars(): ArrayList<RegistrarEntry> {
        val result = ArrayList<RegistrarEntry>()
        val holder = second as ValueHolder
        val context = first as Context
        val serviceClass = holder.value as Class<*>
        var metadata: BaseBundle? = null
        try {
            val packageManager = context.packageManager
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.")
            } else {
                // Without GET_META_DATA, serviceInfo.metaData is null and no registrars are
                // found.
                val serviceInfo = packageManager.getServiceInfo(ComponentName(context, serviceClass), PackageManager.GET_META_DATA)
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", "$serviceClass has no service info.")
                } else {
                    metadata = serviceInfo.metaData
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.w("ComponentDiscovery", "Application info not found.")
        }
        val names: List<String>
        if (metadata == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.")
            names = Collections.emptyList()
        } else {
            val found = ArrayList<String>()
            names = found
            // A key counts only when its value equals the registrar marker and the key starts with
            // the prefix. substring(31) removes the 31-character prefix, so the key
            // "com.google.firebase.components:a.b.Reg" yields "a.b.Reg". The order follows the
            // bundle's key iteration order.
            for (key in metadata.keySet()) {
                if ("com.google.firebase.components.ComponentRegistrar" == metadata.get(key)
                    && key.startsWith("com.google.firebase.components:")
                ) {
                    found.add(key.substring(31))
                }
            }
        }
        for (name in names) {
            // Each discovered name is wrapped with the fixed value 0.
            result.add(RegistrarEntry(name, 0))
        }
        return result
    }

    /**
     * The lock is the flag object itself, so concurrent callers do not load the constructor at the
     * same time. While the flag is false, the constructor is loaded on every call.
     * ClassNotFoundException sets the flag for good and null is returned; any other loading error
     * is rethrown wrapped.
     */
    fun createExtractor(vararg args: Any?): Extractor? {
        val lock = second as AtomicBoolean
        var constructor: Constructor<*>? = null
        synchronized(lock) {
            if (!(second as AtomicBoolean).get()) {
                try {
                    constructor = (first as ExtensionLoader).loadConstructor()
                } catch (e: ClassNotFoundException) {
                    (second as AtomicBoolean).set(true)
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            }
        }
        val extractorConstructor = constructor ?: return null
        try {
            // The arguments are passed to the extension's constructor as given; any failure,
            // including a wrong argument count, is wrapped in IllegalStateException.
            return extractorConstructor.newInstance(*args) as Extractor
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    /**
     * Returns a new kind 24 holder that shares the SyncTree but has the path extended by one child
     * key. This holder's own path is left unchanged.
     */
    fun withPath(childKey: ChildKey): TaggedHolder {
        val path = (second as Path).childKey(childKey)
        return TaggedHolder(24, first as SyncTree, path)
    }

    /**
     * In the listener role, first holds the error callback and second holds the metadata callback.
     * Start and completion events are ignored.
     */
    override fun onError(request: ImageRequest, e: Throwable) {
        (first as (ImageRequest, Throwable) -> Unit)(request, e)
    }

    /**
     * Acts as a delegate getter: it returns second whatever the property.
     */
    fun getObserved(property: KProperty<*>): Any? {
        return second
    }

    /**
     * first is the context and second is a configuration callback. The callback runs after the
     * defaults, call factory and components are set, so it can override any of them, and the
     * memory budget is computed only after it returns.
     */
    fun buildImageLoader(): ImageLoader {
        val context = first as Context
        val builder = ImageLoaderBuilder(context)
        builder.memoryCachePercent = 0.25
        builder.defaults = DefaultRequestOptions.copy(builder.defaults, null, 4079)
        val crossfade = CrossfadeFactory(100)
        builder.defaults = DefaultRequestOptions.copy(builder.defaults, crossfade, 4093)
        // The call factory is lazy, so the initializer runs only when a network call is first
        // needed.
        val initializer = ImagingAction(this, 0)
        val emptyHeaders: Headers = HttpUtils.EMPTY_HEADERS
        val callFactory = lazy(initializer)
        builder.callFactory = LazyCallFactory(callFactory)
        val interceptors = ArrayList<Any>()
        val mappers = ArrayList<Any>()
        val fetchers = ArrayList<Any>()
        val decoders = ArrayList<Any>()
        // The decoder factory that needs the context is used from API 28 on; older versions get
        // BitmapDecoderFactory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            decoders.add(ImageDecoderFactory(context))
        } else {
            decoders.add(BitmapDecoderFactory())
        }
        val fetcher = ContextFetcher(context, 0)
        fetchers.add(fetcher to ImagingModel::class.java)
        builder.components = ComponentBundle(
            interceptors.toList(),
            mappers.toList(),
            fetchers.toList(),
            decoders.toList(),
            23
        )
        (second as (ImageLoaderBuilder) -> Unit)(builder)
        val percent = builder.memoryCachePercent
        val builderContext = builder.context
        // 256 is used when the ActivityManager lookup or the memory class query throws; the
        // exception is swallowed.
        var memoryClass = 256
        try {
            val systemService = ContextHelper.getSystemService(builderContext, ActivityManager::class.java)
            if (systemService == null) {
                throw IllegalStateException("System service of type ${ActivityManager::class.java} was not found.")
            }
            // Apps declaring a large heap are budgeted from largeMemoryClass instead of
            // memoryClass.
            memoryClass = if ((builderContext.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                systemService.largeMemoryClass
            } else {
                systemService.memoryClass
            }
        } catch (e: Exception) {
        }
        // The memory class is in megabytes, so it is multiplied by 1024 twice. With percent 0.25
        // and class 256, maxSize is 0.25 × 256 × 1048576 = 67108864 bytes.
        val kilo = 1024.0
        val maxSize = (percent * memoryClass * kilo * kilo).toLong()
        // The pool share is multiplied by 0.0, so poolSize is 0, EmptyPool is chosen and the whole
        // budget goes to the strong cache.
        val poolSize = (0.0 * maxSize).toInt()
        val cacheSize = (maxSize - poolSize).toInt()
        val bitmapPool: BitmapPool = if (poolSize == 0) {
            EmptyPool(8)
        } else {
            RealBitmapPool(poolSize)
        }
        val weakCache: WeakCache = if (builder.weakReferencesEnabled) {
            RealWeakCache()
        } else {
            EmptyCaches.WEAK
        }
        // Reference counting happens only with bitmap pooling enabled; otherwise a no-op counter
        // is used.
        val referenceCounter: ReferenceCounter = if (builder.bitmapPoolingEnabled) {
            RealReferenceCounter(weakCache, bitmapPool)
        } else {
            EmptyReferenceCounter.INSTANCE
        }
        // A positive budget gives a size-bounded strong cache. A zero budget falls back to a
        // delegate over a real weak cache, or to the empty strong cache if weak references are
        // off.
        val strongCache: StrongCache = if (cacheSize > 0) {
            SizedStrongCache(weakCache, referenceCounter, cacheSize)
        } else if (weakCache is RealWeakCache) {
            Delegator(weakCache, 1)
        } else {
            EmptyCaches.STRONG
        }
        val memoryCache = MemoryCache(strongCache, weakCache, referenceCounter, bitmapPool)
        val defaults = builder.defaults
        var loaderCallFactory = builder.callFactory
        // The call factory is null only if the configuration callback cleared it; a lazy default
        // is then put in its place.
        if (loaderCallFactory == null) {
            val lazyFactory = lazy(ImagingAction(builder, 9))
            loaderCallFactory = LazyCallFactory(lazyFactory)
        }
        var components = builder.components
        // The same holds for components: if they were cleared, empty lists are used.
        if (components == null) {
            val empty = emptyList<Any>()
            components = ComponentBundle(empty, empty, empty, empty, 23)
        }
        val options = builder.options
        val loaderContext = builder.context
        return ImageLoader(loaderContext, defaults, bitmapPool, memoryCache, loaderCallFactory, components, options)
    }

    override fun onStarted(request: ImageRequest) {}

    /**
     * The error is logged and then forwarded to the load callback of the renderer in first.
     */
    override fun onAdFailed(e: AdError) {
        Log.w(AdColonyMediationAdapter.TAG, e.message)
        (first as AdRenderer).loadCallback.onFailure(e)
    }

    override fun onCompleted(request: ImageRequest) {}

    override fun onMetadata(request: ImageRequest, metadata: SuccessMetadata) {
        (second as (ImageRequest, SuccessMetadata) -> Unit)(request, metadata)
    }

    /**
     * Kind 9 shows the last path segment as the key, or null at the root, together with the node's
     * value. Kind 14 renders a table. Any other kind uses the default toString.
     */
    override fun toString(): String {
        when (kind) {
            9 -> {
                val builder = StringBuilder("DataSnapshot { key = ")
                val path = (second as DataSnapshot).path
                return builder.append(if (path.isEmpty()) null else path.back().key)
                    .append(", value = ")
                    .append((first as IndexedNode).node.value(true))
                    .append(" }")
                    .toString()
            }
            // A header line of column names comes first, then one line per row. Cells are
            // separated by " | " and each line ends after the last column. For example, columns id
            // and name with one row give "id | name\n1 | x\n". A null cell is printed as "null",
            // and no columns gives an empty string.
            14 -> {
                val builder = StringBuilder()
                val columns = first as ArrayList<*>
                for (i in 0 until columns.size) {
                    builder.append((columns[i] as ColumnInfo).name)
                    builder.append(if (i == columns.size - 1) "\n" else " | ")
                }
                for (values in second as ArrayList<ContentValues>) {
                    for (i in 0 until columns.size) {
                        builder.append(values.getAsString(getColumnName(i)))
                        builder.append(if (i == columns.size - 1) "\n" else " | ")
                    }
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Returns true only when the record's write id is not in the excluded list and the two paths
     * overlap, one containing the other. With path /a, a record at /a/b matches, a record at /c
     * does not, and an excluded id never matches.
     */
    override fun matches(o: Any?): Boolean {
        val record = o as WriteRecord
        val writeId = record.writeId
        if (!(first as List<*>).contains(writeId)) {
            val recordPath = record.path
            val path = second as Path
            if (recordPath.contains(path) || path.contains(recordPath)) {
                return true
            }
        }
        return false
    }

    /**
     * The frame is handled on the connection's executor, not on the calling thread.
     */
    fun dispatchFrame(frame: Frame) {
        (second as WebSocketConnection).executor.execute(TaskRunnable(9, this, frame))
    }

    /**
     * Kind 22 turns the status into an error, collects the events from the WriteTree in first and
     * posts them to the Repo reached through the delegator. Other kinds acknowledge a single
     * persisted write record. A null status means success in both cases.
     */
    fun applyWrite(status: String?, reason: String?) {
        when (kind) {
            22 -> {
                val error = if (status != null) DatabaseError.fromStatus(status, reason) else null
                val events = (first as WriteTree).collectEvents(error)
                ((second as Delegator).target as Repo).postEvents(events)
            }
            else -> {
                val error: DatabaseError?
                if (status != null) {
                    error = DatabaseError.fromStatus(status, reason)
                } else {
                    error = null
                }
                val record = first as WriteRecord
                val path = record.path
                val repo = second as Repo
                if (error != null) {
                    val code = error.code
                    // Errors with codes -1 and -25 are not logged; every other error is logged as
                    // a warning.
                    if (code != -1 && code != -25) {
                        (repo.operationLogger as SizedStrongCache).warn("Persisted write at $path failed: $error")
                    }
                }
                val recordPath = record.path
                // Code -25 skips the acknowledgement entirely. Any other outcome acknowledges the
                // write, reverting it when there was an error. Transactions at the record's path
                // are rerun only when the acknowledgement produced events, and that happens before
                // the events are posted.
                if (error == null || error.code != -25) {
                    val success = error == null
                    val syncTree = repo.syncTree as SyncTree
                    val clock = repo.serverClock as Clock
                    val callable = AckWriteCallable(syncTree, record.writeId, !success, clock)
                    val events = syncTree.persistence.runInTransaction(callable) as List<*>
                    if (events.size > 0) {
                        repo.rerunTransactions(recordPath)
                    }
                    repo.postEvents(events)
                }
            }
        }
    }

    /**
     * first is the optional configuration and second is the schema delegate. The method tries to
     * chain registered migrations from oldVersion to newVersion. If it cannot, it either throws or
     * drops and recreates all tables, depending on the configuration.
     */
    fun migrate(db: SqlDatabase, oldVersion: Int, newVersion: Int) {
        val configuration = first as DbConfiguration?
        val delegate = second as WorkDatabaseDelegate
        var index = 0
        if (configuration != null) {
            val container = configuration.migrationContainer as ValueHolder
            val migrations: List<*>?
            if (oldVersion != newVersion) {
                val upgrade = newVersion > oldVersion
                val path = ArrayList<Any?>()
                var start = oldVersion
                var found = true
                // The search is greedy: at each step it jumps to the farthest target that does not
                // pass newVersion. Upgrades scan keys in descending order and downgrades in
                // ascending order. For example, from 1 to 4 with registered targets {2, 4} from 1,
                // it picks the single step 1→4. A missing step at any point discards the whole
                // path.
                while (if (upgrade) start < newVersion else start > newVersion) {
                    val targets = (container.value as HashMap<Any?, Any?>)[start] as TreeMap<Int, Any?>?
                    if (targets == null) {
                        found = false
                        break
                    }
                    val keys = (if (upgrade) targets.descendingKeySet() else targets.keys).iterator()
                    var matched = false
                    while (keys.hasNext()) {
                        val key = keys.next()
                        if (if (upgrade) key <= newVersion && key > start else key >= newVersion && key < start) {
                            path.add(targets[key])
                            matched = true
                            start = key
                            break
                        }
                    }
                    if (!matched) {
                        found = false
                        break
                    }
                }
                migrations = if (found) path else null
            } else {
                // Equal versions give an empty list, so triggers are still dropped, the schema is
                // validated and the hash is rewritten.
                migrations = Collections.EMPTY_LIST
            }
            if (migrations != null) {
                // All trigger names are read and the cursor is closed before any trigger is
                // dropped, so the schema is not changed while it is being iterated. Only triggers
                // with the room_fts_content_sync_ prefix are dropped.
                val triggers = ArrayList<String>()
                val cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'")
                try {
                    while (cursor.moveToNext()) {
                        triggers.add(cursor.getString(0))
                    }
                } finally {
                    cursor.close()
                }
                for (trigger in triggers) {
                    if (trigger.startsWith("room_fts_content_sync_")) {
                        db.execSql("DROP TRIGGER IF EXISTS " + trigger)
                    }
                }
                for (migration in migrations) {
                    (migration as Migration).migrate(db)
                }
                // Validation runs after every migration. A mismatch throws with the expected and
                // found description, and the identity hash is then left untouched.
                val result = WorkDatabaseDelegate.onValidateSchema(db)
                if (!result.isValid) {
                    throw IllegalStateException("Migration didn't properly handle: " + result.expectedFoundMsg as String?)
                }
                writeIdentityHash(db)
                return
            }
        }
        val config = first as DbConfiguration?
        if (config == null || !(oldVersion > newVersion && config.allowDowngrade || !config.requireMigration)) {
            throw IllegalStateException(
                "A migration from $oldVersion to $newVersion was required but not found. Please provide the necessary Migration path via RoomDatabase.Builder.addMigration(Migration ...) or allow for destructive migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* methods."
            )
        }
        // Every listed table is dropped and then recreated empty by createAllTables, so all stored
        // work data is lost.
        db.execSql("DROP TABLE IF EXISTS `Dependency`")
        db.execSql("DROP TABLE IF EXISTS `WorkSpec`")
        db.execSql("DROP TABLE IF EXISTS `WorkTag`")
        db.execSql("DROP TABLE IF EXISTS `SystemIdInfo`")
        db.execSql("DROP TABLE IF EXISTS `WorkName`")
        db.execSql("DROP TABLE IF EXISTS `WorkProgress`")
        db.execSql("DROP TABLE IF EXISTS `Preference`")
        WorkDatabase_Impl.s
        val database: RoomDb = delegate.database as WorkDatabase_Impl
        val callbacks = database.callbacks
        if (callbacks != null) {
            val size = callbacks.size
            while (index < size) {
                database.callbacks[index] as DatabaseCallback
                index++
            }
        }
        WorkDatabaseDelegate.createAllTables(db)
    }

    /**
     * Only the first attribute named "id" is used: after parsing, the loop breaks. Without such an
     * attribute nothing is parsed or stored. The parsed set goes into the SparseArray in second
     * under the resolved identifier.
     */
    fun parseConstraintSet(context: Context, parser: XmlResourceParser) {
        val constraintSet = ConstraintSetData()
        val attributeCount = parser.attributeCount
        var i = 0
        while (i < attributeCount) {
            val attributeName = parser.getAttributeName(i)
            val attributeValue = parser.getAttributeValue(i)
            if (attributeName == null || attributeValue == null || "id" != attributeName) {
                i++
                continue
            }
            var identifier: Int
            // A value containing "/" is resolved as a resource id by the name after the slash.
            // Otherwise the text after the first character is parsed as a number, so "#12" gives
            // 12. A non-numeric remainder throws NumberFormatException, which is not caught here.
            // A single-character value is logged and keeps -1.
            if (attributeValue.contains("/")) {
                val name = attributeValue.substring(attributeValue.indexOf('/') + 1)
                identifier = context.resources.getIdentifier(name, "id", context.packageName)
            } else {
                identifier = -1
            }
            if (identifier == -1) {
                if (attributeValue.length > 1) {
                    identifier = attributeValue.substring(1).toInt()
                } else {
                    Log.e("ConstraintLayoutStates", "error in parsing id")
                }
            }
            try {
                var eventType = parser.eventType
                var constraint: ConstraintData? = null
                // The loop ends at the document end or at the closing constraintset tag.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType != XmlPullParser.START_DOCUMENT) {
                        if (eventType != XmlPullParser.START_TAG) {
                            if (eventType == XmlPullParser.END_TAG) {
                                // End tags are matched in lower case, while start tags below must
                                // match exact case. Closing a constraint, constraint override or
                                // guideline stores the open constraint under its viewId and clears
                                // it; such an end tag with nothing open throws on !!.
                                val endTag = when (parser.name.lowercase(Locale.ROOT)) {
                                    "guideline" -> 3
                                    "constraint" -> 1
                                    "constraintoverride" -> 2
                                    "constraintset" -> 0
                                    else -> -1
                                }
                                if (endTag == 0) {
                                    break
                                }
                                if (endTag == 1 || endTag == 2 || endTag == 3) {
                                    constraintSet.constraints.put(constraint!!.viewId, constraint)
                                    constraint = null
                                }
                            }
                        } else {
                            val startTag = when (parser.name) {
                                "Layout" -> 6
                                "Motion" -> 7
                                "ConstraintOverride" -> 1
                                "PropertySet" -> 4
                                "Transform" -> 5
                                "Guideline" -> 2
                                "CustomMethod" -> 9
                                "Barrier" -> 3
                                "CustomAttribute" -> 8
                                "Constraint" -> 0
                                else -> -1
                            }
                            // Constraint and ConstraintOverride differ only in the override flag,
                            // Guideline is marked as a guideline and Barrier gets helper type 1.
                            // Each child tag requires an open constraint and otherwise throws with
                            // the parser's line number.
                            when (startTag) {
                                0 -> constraint = ConstraintSetData.parseConstraint(context, Xml.asAttributeSet(parser), false)
                                1 -> constraint = ConstraintSetData.parseConstraint(context, Xml.asAttributeSet(parser), true)
                                2 -> {
                                    constraint = ConstraintSetData.parseConstraint(context, Xml.asAttributeSet(parser), false)
                                    constraint!!.layout.isGuideline = true
                                }
                                3 -> {
                                    constraint = ConstraintSetData.parseConstraint(context, Xml.asAttributeSet(parser), false)
                                    constraint!!.layout.helperType = 1
                                }
                                4 -> {
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    constraint.propertySet.fillFromAttributes(context, Xml.asAttributeSet(parser))
                                }
                                5 -> {
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    constraint.transform.fillFromAttributes(context, Xml.asAttributeSet(parser))
                                }
                                6 -> {
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    constraint.layout.fillFromAttributes(context, Xml.asAttributeSet(parser))
                                }
                                7 -> {
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    constraint.motion.fillFromAttributes(context, Xml.asAttributeSet(parser))
                                }
                                8, 9 -> {
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    CustomAttributeParser.parse(context, parser, constraint.customAttributes)
                                }
                                else -> {}
                            }
                        }
                    } else {
                        parser.name
                    }
                    eventType = parser.next()
                }
            } catch (e: XmlPullParserException) {
                // XML and I/O errors are only logged, and whatever was parsed up to that point is
                // still stored.
                Log.e("ConstraintSet", "Error parsing XML resource", e)
            } catch (e: IOException) {
                Log.e("ConstraintSet", "Error parsing XML resource", e)
            }
            (second as SparseArray<ConstraintSetData>).put(identifier, constraintSet)
            break
        }
    }

    fun writeString(text: String) {
        val client = first as WebSocketClient
        // Locking on the client keeps concurrent sends from interleaving their bytes. The text is
        // encoded with the client's UTF-8 charset.
        synchronized(client) {
            client.send(text.toByteArray(WebSocketClient.UTF8), 1.toByte())
        }
    }

    /**
     * Returns null for a negative index or one past the end instead of throwing.
     */
    fun getColumnName(index: Int): String? {
        if (index >= 0) {
            val columns = first as ArrayList<*>
            if (index < columns.size) {
                return (columns[index] as ColumnInfo).name
            }
        }
        return null
    }

    companion object {
        @JvmStatic
        fun readRow(holder: TaggedHolder, cursor: Cursor) {
            val values = ContentValues()
            for (column in holder.first as ArrayList<ColumnInfo>) {
                val type = column.type
                val index = column.index
                val name = column.name
                when (type) {
                    1 -> values.put(name, cursor.getLong(index))
                    2 -> values.put(name, cursor.getDouble(index))
                    4 -> values.put(name, cursor.getBlob(index))
                    else -> values.put(name, cursor.getString(index))
                }
            }
            (holder.second as ArrayList<ContentValues>).add(values)
        }

        @JvmStatic
        fun logAdvertiserInfoError(e: Throwable) {
            AdLogger.log(
                "Device.query_advertiser_info failed with error: " + Log.getStackTraceString(e),
                0,
                1,
                true
            )
        }

        @JvmStatic
        fun deleteDatabaseFile(path: String) {
            // In-memory databases (":memory:" in any case) and blank paths are skipped, where trim
            // removes every character up to a space. A failed delete is logged and not rethrown.
            if (!path.equals(":memory:", ignoreCase = true) && path.trim { it <= ' ' }.length != 0) {
                Log.w("SupportSQLite", "deleting the database file: $path")
                try {
                    SQLiteDatabase.deleteDatabase(File(path))
                    return
                } catch (e: Exception) {
                    Log.w("SupportSQLite", "delete failed: ", e)
                    return
                }
            }
        }
    }
}
