/*
 * Adapts one backing object to many callback, factory and parser interfaces: each method casts
 * target to the type it works on and then reads it, updates it or forwards to it. The secondary
 * constructor picks a fresh backing object from kind. That gives kind 23 the four-byte buffer that
 * update uses, kind 25 the map behind addInitializer and getInitializers, and kind 26 the reader
 * that parse resets for every sample. Apart from that constructor, only onUserEarnedReward reads
 * kind. A method called on a holder whose target has another type fails with a ClassCastException,
 * so each holder must be paired with the methods matching its target. The three connection
 * callbacks share one CompositeConnectionState and change it only under its lock.
 */
package app.holder

import adapters.LoadedAd
import adapters.RewardedAdapter
import adrequest.AdLoadListener
import adrequest.AdRequestInfo
import ads.container.AdContainerEvent
import ads.container.AdContainerView
import ads.container.AdModule
import ads.container.WebViewModule
import ads.container.AppSetIdProvider
import ads.container.AsyncUtil
import ads.container.DownloadUrlTask
import ads.container.FeatureCallback
import ads.container.JsonStore
import ads.container.OdtInfo
import ads.container.PortMessageCallback
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.webkit.WebMessage
import android.webkit.WebMessagePort
import android.widget.FrameLayout
import app.ads.webview.ProxyAdapter
import androidx.appcompat.app.AppCompatDelegate
import androidx.media3.common.C
import appcompat.ActivityDelegate
import appcompat.ToolbarMenuCallback
import arrays.ArrayAccess
import binding.HomeBinding
import cache.CacheKeyUpdater
import channel.ChannelSource
import com.facebook.ads.internal.api.AdViewParentApi
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.CompositeConnectionState
import com.google.android.gms.internal.ads.N8_2
import com.google.android.gms.internal.ads.WebvttCueInfoBuilder
import com.adcolony.sdk.JsonUtils
import com.adcolony.sdk.AdColonySdk
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzny
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzob
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzqo
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzsv
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zztf
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zztj
import content.ColorResolver
import cue.CueBuilder
import cue.CueItem
import encoding.TextCharsets
import factory.InstanceFactory
import format.AudioFormatInfo
import format.FormatBuilder
import format.MimeTypeUtil
import functions.InitializerBlock
import inject.LazyProvider
import kotlin.reflect.KClass
import lists.DefaultFormatList
import logging.Logger
import mediation.AdapterRegistry
import mediautil.BoxReader
import mediautil.PlatformInfo
import mediautil.StateChecks
import mediautil.ValueConsumer
import menu.MenuBuilder
import menu.MenuCallback
import nav.NavActionRunnable
import pool.CapacityHolder
import provider.CombinedProvider
import reflect.ComponentFactory
import renderer.CapabilityFlags
import rewarded.RewardedAdHandler
import segmentation.SegmenterOptions
import session.AdSessionHolder
import session.AppCheckTokenListener
import subtitle.CueParser
import subtitle.ParseOptions
import subtitle.TimedCues
import sync.SyncTree
import util.Checks
import video.VideoEventRunnable
import video.VideoRenderer
import video.VideoSinkListener
import viewcompat.InsetsCompatHolder
import viewcompat.OnApplyInsetsListener
import viewcompat.ViewCompatHelper
import viewcompat.WindowInsetsAccess
import viewmodel.InitializerEntry
import viewmodel.InitializerFactory
import webvtt.CueTextParser
import widget.FitSystemWindowsApi29
import widget.FitSystemWindowsHelper
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.security.MessageDigest
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Shared callback adapter; each behaviour casts [target] to the type it works on,
 * and [kind] tells the variants apart where one method serves several.
 */
class TypedHolder(@JvmField val target: Any?, @JvmField val kind: Int) :
    ChannelSource,
    zztf,
    FeatureCallback,
    VideoSinkListener,
    AppCheckTokenListener,
    OnUserEarnedRewardListener,
    AdViewParentApi,
    zabz,
    CacheKeyUpdater,
    AdLoadListener,
    OnApplyInsetsListener,
    MenuCallback,
    InstanceFactory,
    org.chromium.net.c_2,
    CueParser {

    // Picks the backing object for the given kind.
    constructor(kind: Int) : this(
        when (kind) {
            6 -> CopyOnWriteArrayList<Any?>()
            // Four bytes hold exactly one Int, which update rewrites at position 0 on every call,
            // so the same buffer is reused for every key.
            23 -> ByteBuffer.allocate(4)
            // A LinkedHashMap keeps insertion order, so getInitializers returns entries in the
            // order addInitializer added them.
            25 -> LinkedHashMap<Any?, Any?>()
            // Created without data; parse resets it onto each input array before reading.
            26 -> BoxReader()
            else -> CapacityHolder(15)
        },
        kind,
    )

    /**
     * Writes the module's orientation, position, size and session id into its info JSON. Size is
     * converted from pixels by dividing by screen density. A module that already reports itself
     * initialized gets no update.
     */
    fun reportSessionInfo() {
        val module = target as WebViewModule
        if (module.getModuleInitialized()) return

        AdColonySdk.controller().getDeviceInfo()
        val density = AppSetIdProvider.getScreenDensity()
        val info = module.getInfo()

        JsonUtils.putInt(AsyncUtil.getOrientation(AsyncUtil.currentContext()), info, "app_orientation")
        JsonUtils.putInt(AsyncUtil.getViewX(module), info, "x")
        JsonUtils.putInt(AsyncUtil.getViewY(module), info, "y")
        // The division is in floating point and toInt truncates: a width of 1081 px at density 3.0
        // gives 360.33, stored as 360.
        JsonUtils.putInt((module.getCurrentWidth() / density).toInt(), info, "width")
        JsonUtils.putInt((module.getCurrentHeight() / density).toInt(), info, "height")
        // Unlike putInt, which takes the value first, putString takes the target object, then the
        // key, then the value.
        JsonUtils.putString(info, "ad_session_id", module.getAdSessionId())
    }

    /**
     * Marks the renderer's first frame as shown and, when its event dispatcher has a handler,
     * posts a notification carrying the output surface.
     */
    override fun onFirstFrameRendered() {
        val player = target as VideoRenderer
        // Fails before any event is posted or the flag is set if no display surface is attached.
        StateChecks.checkStateNotNull(player.displaySurface)
        val surface = player.displaySurface
        val eventDispatcher = player.eventDispatcher
        val handler = eventDispatcher.handler
        if (handler != null) {
            // The timestamp is taken here, not when the posted runnable runs, so it records the
            // render time rather than the delivery time.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            handler.post(VideoEventRunnable(eventDispatcher, surface, elapsedRealtime, 0))
        }
        // Set even when no handler exists, so the flag does not depend on anyone listening for the
        // event.
        player.firstFrameRendered = true
    }

    /**
     * Feeds a cache-key entry into the digest as the key bytes followed by the Int value as four
     * big-endian bytes. A null value returns before anything is hashed, so neither the key nor the
     * value reaches the digest. For example, a value of 256 adds the bytes 00 00 01 00 after the
     * key.
     */
    override fun update(keyBytes: ByteArray, value: Any?, digest: MessageDigest) {
        val size = value as Int? ?: return
        digest.update(keyBytes)
        val buffer = target as ByteBuffer
        // The one buffer is shared by every call on this holder, so writing into it and reading
        // its array must not interleave across threads.
        synchronized(buffer) {
            (buffer as Buffer).position(0)
            // The position is reset to 0 just above; without that, a second putInt on the
            // four-byte buffer would overflow. array() returns the whole four-byte backing array.
            digest.update(buffer.putInt(size).array())
        }
    }

    /**
     * Opens a read channel over the descriptor held in target. A stat size of -1 marks something
     * that is not a regular file; the descriptor is closed before the exception, so it is not left
     * open. On success, the descriptor belongs to the AutoCloseInputStream, and closing the stream
     * or channel closes it.
     */
    @Throws(IOException::class)
    override fun openChannel(): FileChannel {
        val descriptor = target as ParcelFileDescriptor
        if (descriptor.getStatSize() == -1L) {
            descriptor.close()
            throw IllegalArgumentException("Not a file: $descriptor")
        }
        return ParcelFileDescriptor.AutoCloseInputStream(descriptor).getChannel()
    }

    /**
     * Runs initModule on the container through ProxyAdapter, then sets up a web message channel to
     * the page at url the first time it is called with a non-null url. Port 0 stays here with a
     * callback bound to the container. Port 1 is transferred to the page in a message, with url as
     * the target origin. A null url still runs initModule but only logs a failure.
     */
    fun initializeEventMessaging(url: String?) {
        val container = target as AdModule
        ProxyAdapter(container, 5).initModule()
        if (url != null) {
            // An existing channel means setup already ran, so repeated calls with a url do nothing
            // beyond initModule.
            if (container.messageChannel == null) {
                val ports = container.createWebMessageChannel()
                val channelWrapper = JsonArrayWrapper(ports, 5)
                // If the first port is missing, no callback is registered, but the second port is
                // still posted.
                val port = ArrayAccess.getOrNull(0, ports) as WebMessagePort?
                if (port != null) {
                    port.setWebMessageCallback(PortMessageCallback(container))
                }
                container.postWebMessage(
                    WebMessage("", arrayOf(ArrayAccess.getOrNull(1, ports) as WebMessagePort?)),
                    Uri.parse(url),
                )
                // Stored only after the port is posted; later calls then see a non-null channel
                // and skip setup.
                container.messageChannel = channelWrapper
            }
            return
        }
        Logger.log(
            "ADCWebViewModule: initializeEventMessaging failed due to url = null",
            0,
            1,
            true,
        )
    }

    /**
     * Stores the new app check token on the sync tree even while disconnected. When connected, it
     * pushes the change right away: a non-null token is sent, and a null token sends an
     * "unappcheck" action with an empty body.
     */
    override fun onAppCheckTokenChanged(token: String?) {
        val sessionHolder = target as AdSessionHolder
        (sessionHolder.logger as HomeBinding)
            .debug(
                "App check token changed, triggering app check token refresh",
                null,
            )
        val syncTree = sessionHolder.connection as SyncTree
        val noArgs = arrayOfNulls<Any>(0)
        syncTree.logger.debug("App check token refreshed.", null, *noArgs)
        syncTree.appCheckToken = token
        if (syncTree.isConnected()) {
            if (token != null) {
                syncTree.sendAppCheckToken(false)
            } else {
                // Both checks hold here: this branch runs only while connected, and the token was
                // set to null a few lines above.
                Checks.hardAssert(syncTree.isConnected(), "Must be connected to send unauth.")
                Checks.hardAssert(syncTree.appCheckToken == null, "App check token must not be set.")
                syncTree.sendAction("unappcheck", false, Collections.EMPTY_MAP, null)
            }
        }
    }

    /**
     * Builds a CombinedProvider from the NavActionRunnable's primary and payload, casting each to
     * the type the provider takes.
     */
    override fun create(): Any {
        val source = target as NavActionRunnable
        return CombinedProvider(source.primary as N8_2, source.payload as LazyProvider)
    }

    /**
     * Parses one MP4 WebVTT sample into cues. The sample is a run of top-level boxes, each opened
     * by an 8-byte header: a size that includes the header, then a type. Inside each vttc box, the
     * nested settings and payload boxes are decoded and combined into one cue. Every other box is
     * skipped. All cues go to the consumer in a single TimedCues.
     */
    override fun parse(bytes: ByteArray, start: Int, limit: Int, options: ParseOptions, consumer: ValueConsumer) {
        val boxReader = target as BoxReader
        // limit is a length, so the reader's end is start + limit: start 10 and limit 50 cover
        // bytes 10 to 59.
        boxReader.reset(start + limit, bytes)
        boxReader.setPosition(start)

        val output = ArrayList<Any?>()
        while (boxReader.bytesLeft() > 0) {
            StateChecks.checkArgument(
                "Incomplete Mp4Webvtt Top Level box header found.",
                boxReader.bytesLeft() >= 8,
            )
            val boxSize = boxReader.readInt()
            // 'vttc' cue box
            if (boxReader.readInt() == 1987343459) {
                // Box size counts its own 8-byte header, so a vttc box of size 40 holds 32 bytes
                // of nested boxes.
                var pendingSize = boxSize - 8
                var text: CharSequence? = null
                var styledText: CueBuilder? = null
                while (pendingSize > 0) {
                    StateChecks.checkArgument(
                        "Incomplete vtt cue box header found.",
                        pendingSize >= 8,
                    )
                    val nestedSize = boxReader.readInt()
                    val nestedType = boxReader.readInt()
                    pendingSize -= 8
                    val contentSize = nestedSize - 8
                    // The text is decoded straight from the backing array at the current position,
                    // and skipBytes then moves past it. A nested size under 8 gives a negative
                    // length, and building the String throws.
                    val content = String(
                        boxReader.data,
                        boxReader.position,
                        contentSize,
                        TextCharsets.UTF_8,
                    )
                    boxReader.skipBytes(contentSize)
                    pendingSize -= contentSize
                    // 'sttg' holds the cue settings, 'payl' the cue text
                    if (nestedType == 1937011815) {
                        // Each settings box starts a fresh builder, so if a cue holds two of them,
                        // the last one wins.
                        val builder = WebvttCueInfoBuilder()
                        CueTextParser.parseSettings(content, builder)
                        styledText = builder.toCueBuilder()
                    } else if (nestedType == 1885436268) {
                        // The payload text is kept apart from the settings and joined only after
                        // the loop, so a cue works whichever of its two boxes comes first.
                        text = CueTextParser.parseText(null, content.trim { it <= ' ' }, Collections.EMPTY_LIST)
                    }
                }
                // A cue with no payload box still produces a cue, with empty text.
                text = text ?: ""
                val parsedCue: CueItem
                // When settings were found, their builder carries position and style and only its
                // text is filled in; otherwise a default builder supplies those.
                if (styledText != null) {
                    styledText.text = text
                    parsedCue = styledText.build()
                } else {
                    val builder = WebvttCueInfoBuilder()
                    builder.text = text
                    parsedCue = builder.toCueBuilder().build()
                }
                output.add(parsedCue)
            } else {
                // The header's 8 bytes are already read, so only the body remains to skip.
                boxReader.skipBytes(boxSize - 8)
            }
        }
        // Start and end time are both left unset.
        consumer.accept(TimedCues(output, C.TIME_UNSET, C.TIME_UNSET))
    }

    /**
     * Returning false leaves the selection for other handlers; this callback only reacts to menu
     * mode changes.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean = false

    override fun zaa(result: ConnectionResult) {
        val connection = target as CompositeConnectionState
        // Each callback updates result (and connectionHint, otherResult, suspended) only while
        // holding lock.
        connection.lock.lock()
        try {
            // onResult runs while the lock is still held, so it sees exactly the result written
            // here.
            connection.result = result
            CompositeConnectionState.onResult(connection)
        } finally {
            connection.lock.unlock()
        }
    }

    /**
     * Merges a connection hint into the shared state and records success. The first non-null
     * bundle becomes the hint, and later ones are copied into it, with equal keys overwritten: an
     * existing {a=1} merged with {a=2, b=3} becomes {a=2, b=3}. A null bundle keeps the current
     * hint but still marks success.
     */
    override fun zab(bundle: Bundle?) {
        val connection = target as CompositeConnectionState
        connection.lock.lock()
        try {
            val existing = connection.connectionHint
            if (existing == null) {
                connection.connectionHint = bundle
            } else if (bundle != null) {
                existing.putAll(bundle)
            }
            connection.result = ConnectionResult.RESULT_SUCCESS
            CompositeConnectionState.onResult(connection)
        } finally {
            connection.lock.unlock()
        }
    }

    override fun onFrameDropped() {
        (target as VideoRenderer).updateDroppedBufferCounters(0, 1)
    }

    /**
     * Reads descriptors from the payload, each one a type byte, a length byte and a body. It
     * returns the caption formats of the last caption service descriptor, or target's default list
     * when there is none. The reader jumps to each descriptor's end whatever its body held, so
     * unknown descriptors and unread tails are skipped.
     */
    fun parseCaptionServices(esInfo: NavActionRunnable): List<*> {
        val data = BoxReader(esInfo.payload as ByteArray)
        var parsed: List<*> = target as DefaultFormatList
        while (data.bytesLeft() > 0) {
            val type = data.readUnsignedByte()
            val size = data.readUnsignedByte()
            // The end is fixed before the body is read, because the service loop below may read
            // fewer bytes than size.
            val end = data.position + size
            // caption service descriptor
            if (type == 134) {
                val captions = ArrayList<Any?>()
                parsed = captions
                // Only the low five bits count services: a byte of 0xE2 gives 2, and 31 is the
                // most.
                val services = data.readUnsignedByte() and 31
                for (serviceIndex in 0 until services) {
                    val language = data.readString(3, TextCharsets.UTF_8)
                    val service = data.readUnsignedByte()
                    // The top bit picks the caption kind: a service byte of 0x85 is digital, with
                    // channel 0x85 and 63 = 5.
                    val isDigital = (service and 128) != 0
                    val mimeType: String
                    val accessibilityChannel: Int
                    if (isDigital) {
                        mimeType = "application/cea-708"
                        accessibilityChannel = service and 63
                    } else {
                        mimeType = "application/cea-608"
                        accessibilityChannel = 1
                    }
                    val quality = data.readUnsignedByte()
                    data.skipBytes(1)
                    // Only digital services carry initialization data: a single byte that is 1
                    // when bit 6 of the quality byte is set and 0 otherwise.
                    val initialData = if (isDigital) {
                        val priority = (quality and 64) != 0
                        Collections.singletonList(
                            if (priority) byteArrayOf(1) else byteArrayOf(0),
                        )
                    } else {
                        null
                    }
                    val builder = FormatBuilder()
                    builder.sampleMimeType = MimeTypeUtil.normalize(mimeType)
                    builder.language = language
                    builder.accessibilityChannel = accessibilityChannel
                    builder.initializationData = initialData
                    captions.add(AudioFormatInfo(builder))
                }
            }
            // Moves to the end of this descriptor whether it was parsed or not.
            data.setPosition(end)
        }
        return parsed
    }

    /**
     * Records the loaded ad in the registry's loadedAds under its request's placement id.
     */
    override fun onAdLoaded() {
        val task = target as DownloadUrlTask
        (task.registry as AdapterRegistry)
            .loadedAds
            .put((task.request as AdRequestInfo).placementId, task.ad as LoadedAd)
    }

    /**
     * Syncs the window callback with the toolbar's overflow menu. While the overflow is showing,
     * it reports the action bar panel as closed. Otherwise it opens it, but only if preparing the
     * options panel succeeds.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
        val menuBridge = target as ToolbarMenuCallback
        val overflowShowing = menuBridge.toolbar.decorToolbar.isOverflowMenuShowing()
        val windowCallback = menuBridge.windowCallback
        if (overflowShowing) {
            windowCallback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu)
            return
        }
        if (windowCallback.onPreparePanel(
                Window.FEATURE_OPTIONS_PANEL,
                null,
                menu,
            )
        ) {
            windowCallback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu)
        }
    }

    /**
     * Hides the soft keyboard for the window that holds the target view; a null target does
     * nothing.
     */
    fun hideKeyboard() {
        val view = target as View?
        if (view != null) {
            val systemService = view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
            systemService.hideSoftInputFromWindow(view.getWindowToken(), 0)
        }
    }

    /**
     * Handles a connection suspension under the same lock as the result and hint callbacks.
     */
    override fun zac(cause: Int, fromRemote: Boolean) {
        val connection = target as CompositeConnectionState
        connection.lock.lock()
        try {
            // When suspended is already set, or otherResult is absent or not successful, the
            // suspension goes to suspension and otherResult and result are cleared. Otherwise only
            // suspended is set and callbacks is notified, so a second suspension in a row takes
            // the first branch.
            if (connection.suspended || connection.otherResult == null || !connection.otherResult.isSuccess()) {
                connection.suspended = false
                // The cause and fromRemote are passed on unchanged.
                connection.suspension.zac(cause, fromRemote)
                connection.otherResult = null
                connection.result = null
            } else {
                connection.suspended = true
                connection.callbacks.onConnectionSuspended(cause)
            }
        } finally {
            connection.lock.unlock()
        }
    }

    /**
     * Builds a log event of type TYPE_THICK whose options come from the segmenter options held in
     * target.
     */
    override fun zza(): zzsv {
        val eventBuilder = zzob()
        eventBuilder.zze(zzny.TYPE_THICK)
        val optionsBuilder = zzqo()
        optionsBuilder.zzc(segmentation.SegmenterLogging.toLoggingOptions(target as SegmenterOptions))
        eventBuilder.zzg(optionsBuilder.zzf())
        return zztj.zzg(eventBuilder, 1)
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        // Passes the new configuration to the AdView target through its access$001 method.
        AdView.`access$001`(target as AdView, configuration)
    }

    /**
     * Kind 13 marks a RewardedAdHandler target; any other kind is treated as a RewardedAdapter.
     * Either way, the reward item is not passed on.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        when (kind) {
            13 -> (target as RewardedAdHandler).callback.onUserEarnedReward()
            else -> (target as RewardedAdapter).callback.onUserEarnedReward()
        }
    }

    /**
     * Rates support for an image format by its MIME type. A null or non-image type gives flags of
     * 0. AVIF needs an API level of at least UPSIDE_DOWN_CAKE and HEIC/HEIF at least O to get 4;
     * below that they get 1, as does any other image type. JPEG, WebP, BMP and PNG always get 4.
     * For example, image/heif on API 25 returns create(1, 0, 0, 0).
     */
    fun getImageFormatSupport(format: AudioFormatInfo): Int {
        val mimeType = format.sampleMimeType
        if (mimeType != null && MimeTypeUtil.isImage(mimeType)) {
            val sdkInt = PlatformInfo.sdkInt
            // Matching is exact and case-sensitive, so "image/PNG" falls to the default code.
            val code = when (mimeType) {
                "image/avif" -> 0
                "image/heic" -> 1
                "image/heif" -> 1
                "image/jpeg" -> 3
                "image/webp" -> 3
                "image/bmp" -> 3
                "image/png" -> 3
                else -> -1
            }
            return when (code) {
                0 -> {
                    if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) CapabilityFlags.create(4, 0, 0, 0) else CapabilityFlags.create(1, 0, 0, 0)
                }
                1 -> {
                    if (sdkInt >= Build.VERSION_CODES.O) CapabilityFlags.create(4, 0, 0, 0) else CapabilityFlags.create(1, 0, 0, 0)
                }
                3 -> CapabilityFlags.create(4, 0, 0, 0)
                else -> CapabilityFlags.create(1, 0, 0, 0)
            }
        }
        return CapabilityFlags.create(0, 0, 0, 0)
    }

    /**
     * Fits the action mode view and a status guard view to the incoming window insets. When the
     * guard is shown and action mode does not overlay, the top inset is consumed before the insets
     * are passed on. All of this runs only when the action mode view has margin layout params.
     */
    override fun onApplyWindowInsets(view: View, insets: InsetsCompatHolder): InsetsCompatHolder {
        // Kept to compare with insetTop at the end; the insets are rebuilt only if the top value
        // changed.
        val originalTop = insets.getSystemWindowInsetTop()
        val delegate = target as ActivityDelegate
        var insetTop = insets.getSystemWindowInsetTop()
        val actionModeView = delegate.actionModeView
        var showStatusGuard = false
        var shouldAdjust = false

        if (actionModeView != null && actionModeView.getLayoutParams() is ViewGroup.MarginLayoutParams) {
            val params = delegate.actionModeView.getLayoutParams() as ViewGroup.MarginLayoutParams
            if (delegate.actionModeView.isShown()) {
                // The two rects are allocated once and reused on later calls to avoid allocating
                // during layout.
                if (delegate.tempRect1 == null) {
                    delegate.tempRect1 = Rect()
                    delegate.tempRect2 = Rect()
                }
                val outsideRect = delegate.tempRect1
                val paddingRect = delegate.tempRect2
                // outsideRect goes in holding the raw insets and is read back afterwards as the
                // margins to apply.
                outsideRect.set(
                    insets.getSystemWindowInsetLeft(),
                    insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(),
                    insets.getSystemWindowInsetBottom(),
                )
                val subDecor = delegate.subDecor
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    FitSystemWindowsApi29.compute(subDecor, outsideRect, paddingRect)
                } else {
                    // Older platforms expose computeFitSystemWindows only through reflection
                    if (!FitSystemWindowsHelper.initialized) {
                        // The flag is set before the lookup, so a failed lookup is not retried;
                        // computeMethod then stays null and outsideRect keeps the raw insets.
                        FitSystemWindowsHelper.initialized = true
                        try {
                            FitSystemWindowsHelper.computeMethod = View::class.java.getDeclaredMethod(
                                "computeFitSystemWindows",
                                Rect::class.java,
                                Rect::class.java,
                            )
                            if (!FitSystemWindowsHelper.computeMethod.isAccessible()) {
                                FitSystemWindowsHelper.computeMethod.setAccessible(true)
                            }
                        } catch (noSuchMethodException: NoSuchMethodException) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                        }
                    }
                    val method = FitSystemWindowsHelper.computeMethod
                    if (method != null) {
                        try {
                            method.invoke(subDecor, outsideRect, paddingRect)
                        } catch (exception: Exception) {
                            // A failed call only logs, and the margins then come from whatever
                            // outsideRect holds.
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", exception)
                        }
                    }
                }

                val outsideTop = outsideRect.top
                val outsideLeft = outsideRect.left
                val outsideRight = outsideRect.right
                val windowInsets = WindowInsetsAccess.getRootWindowInsets(subDecor)
                // When the root view has no insets yet, the guard gets no side margins.
                val leftInset = windowInsets?.getSystemWindowInsetLeft() ?: 0
                val rightInset = windowInsets?.getSystemWindowInsetRight() ?: 0

                // Layout params are applied below only when a margin actually changed, which
                // avoids an extra layout pass on every insets dispatch.
                shouldAdjust = params.topMargin != outsideTop ||
                    params.leftMargin != outsideLeft ||
                    params.rightMargin != outsideRight
                if (shouldAdjust) {
                    params.topMargin = outsideTop
                    params.leftMargin = outsideLeft
                    params.rightMargin = outsideRight
                }

                val context = delegate.context
                // The guard is created once, when a top inset first appears, and starts GONE; its
                // visibility is settled at the end of the method. Its height follows topMargin,
                // which has just been set to outsideTop if it changed.
                if (outsideTop > 0 && delegate.statusGuard == null) {
                    val statusGuard = View(context)
                    delegate.statusGuard = statusGuard
                    statusGuard.setVisibility(View.GONE)
                    val guardParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, params.topMargin, 51)
                    guardParams.leftMargin = leftInset
                    guardParams.rightMargin = rightInset
                    delegate.subDecor.addView(delegate.statusGuard, -1, guardParams)
                } else {
                    val statusGuard = delegate.statusGuard
                    if (statusGuard != null) {
                        val guardParams = statusGuard.getLayoutParams() as ViewGroup.MarginLayoutParams
                        // An existing guard is resized only when its height or side margins differ
                        // from the current values.
                        if (guardParams.height != params.topMargin ||
                            guardParams.leftMargin != leftInset ||
                            guardParams.rightMargin != rightInset
                        ) {
                            guardParams.height = params.topMargin
                            guardParams.leftMargin = leftInset
                            guardParams.rightMargin = rightInset
                            delegate.statusGuard.setLayoutParams(guardParams)
                        }
                    }
                }

                val statusGuard = delegate.statusGuard
                val hasGuard = statusGuard != null
                // The background is chosen only while the guard is not visible, from the
                // light-status-bar flag of the window's system UI visibility.
                if (hasGuard && statusGuard != null && statusGuard.getVisibility() != View.VISIBLE) {
                    val uiVisibility = statusGuard.getWindowSystemUiVisibility()
                    val colorRes = if ((uiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0) {
                        2131099658
                    } else {
                        2131099657
                    }
                    statusGuard.setBackgroundColor(ColorResolver.getColor(context, colorRes))
                }
                // Example: with a top inset of 63 and a guard present, a non-overlay action mode
                // sets insetTop to 0, so views below receive a top inset of 0.
                if (!delegate.overlayActionMode && hasGuard) {
                    insetTop = 0
                }
                showStatusGuard = hasGuard
            } else if (params.topMargin != 0) {
                params.topMargin = 0
                shouldAdjust = true
            }

            if (shouldAdjust) {
                delegate.actionModeView.setLayoutParams(params)
            }
        }

        // The guard is visible only when the action mode view is shown and a guard exists; in
        // every other case it is set to GONE.
        delegate.statusGuard?.setVisibility(if (showStatusGuard) View.VISIBLE else View.GONE)
        return ViewCompatHelper.onApplyWindowInsets(
            view,
            if (originalTop != insetTop) {
                // Only the top value is replaced; the left, right and bottom insets pass through
                // unchanged.
                insets.replaceSystemWindowInsets(
                    insets.getSystemWindowInsetLeft(),
                    insetTop,
                    insets.getSystemWindowInsetRight(),
                    insets.getSystemWindowInsetBottom(),
                )
            } else {
                insets
            },
        )
    }

    /**
     * Registers one initializer per class in insertion order; a class that is already registered
     * throws instead of replacing the earlier entry.
     */
    fun addInitializer(
        clazz: KClass<*>,
        initializer: InitializerBlock,
    ) {
        @Suppress("UNCHECKED_CAST")
        val initializers = target as LinkedHashMap<Any?, Any?>
        if (initializers.containsKey(clazz)) {
            throw IllegalArgumentException(
                "A `initializer` with the same `clazz` has already been added: " +
                    "${
                        ComponentFactory.qualifiedNameOf(clazz)
                    }.",
            )
        }

        initializers.put(clazz, InitializerEntry(clazz, initializer))
    }

    /**
     * Copies the registered entries, in the order they were added, into an array for the factory,
     * so initializers added later do not reach a factory that was already built.
     */
    fun getInitializers(): InitializerFactory {
        val holdingMap = target as LinkedHashMap<*, *>
        @Suppress("UNCHECKED_CAST")
        val entries = (holdingMap.values as Collection<InitializerEntry>).toTypedArray()
        return InitializerFactory(Arrays.copyOf(entries, entries.size))
    }

    /**
     * Sends the container event with a JSON body that holds the OdtInfo under "odt"; a null result
     * still sends the event, with an empty body.
     */
    override fun onResult(result: Any?) {
        val meta = result as OdtInfo?
        val extra = JsonStore()
        if (meta != null) {
            JsonUtils.putObject(extra, "odt", meta.toJson())
        }
        (target as AdContainerEvent).withData(extra).send()
    }
}
