/*
 * Runs one of many unrelated jobs, picked by the integer kind fixed at construction and applied to
 * the stored target object. The jobs include ad-view and container teardown, ad message sends, a
 * table-invalidation check, repository and connection setup, websocket handshake and frame-writing
 * loops, per-frame auto-scroll steps, and small view resets. Each branch casts target to the type
 * it expects, so a kind paired with the wrong target fails with a ClassCastException only when
 * run. Within run, only kind 15 calls readInvalidatedIds. Kind 7 posts new kind 4 runners to the
 * UI thread, and kind 20 reposts itself each animation frame until it stops.
 */
package ads.container

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import animation.FrameScheduler
import app.AppInstance
import async.Deferred
import auth.StateListener
import callbacks.Callback
import channel.Endpoint
import com.adcolony.sdk.AdColonyAdViewActivity
import com.adcolony.sdk.AdColonyInterstitialActivity
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import com.google.android.gms.ads.internal.util.zzb
import com.adcolony.sdk.JsonUtils
import com.adcolony.sdk.AdColonySdk
import com.talvinex.shyari.ui.imagePicker.ImagePickerActivity
import common.Record
import connection.ConnectionManager
import connection.Transport
import connection.TransportTask
import database.ChangeTracker
import database.ObserverWrapper
import drag.DragHelper
import handlers.Dispatcher
import handlers.ListenProvider
import hooks.ControllerListener
import hosts.ServerAddress
import ids.IdGenerator
import listeners.TokenCallback
import logging.Logger
import media.MediaLoader
import reporting.Session
import scrolling.AutoScroller
import sheets.SettleTracker
import shared.Delegate
import snapshot.BlankNode
import source.ServerClock
import source.StreamReader
import sqlquery.RawQuery
import support.Binding
import support.Holder
import sync.DatabaseContext
import sync.InfoKeys
import sync.PendingWrite
import sync.Repository
import sync.RepositoryInfo
import sync.ViewTree
import sync.WriteOperation
import utilities.Assertions
import utilities.EventQueue
import utilities.RunLoopExecutor
import websocket.ConnectionException
import websocket.FrameWriter
import websocket.SocketConnection
import widgets.FastScroller
import java.io.DataInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.Channels
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import org.json.JSONException

class TaskRunner : Runnable {

    /**
     * Chooses the branch in run. Values 0 to 28 have their own branches, and every other value
     * falls to the final else branch. As a val, a runner always performs the same job on each run.
     */
    val kind: Int
    /**
     * The object the chosen branch acts on. It is typed Any, and each branch casts it without
     * checking, so the caller must match it to kind.
     */
    val target: Any


    /**
     * Wraps any no-argument block as a Runnable by fixing kind 3, whose branch simply invokes the
     * block.
     */
    constructor(action: () -> Unit) {
        this.kind = 3
        this.target = action
    }

    /**
     * General form: the caller pairs a kind with a target of the matching type, as kind 7 does
     * with TaskRunner(webView, 4).
     */
    constructor(target: Any, kind: Int) {
        this.kind = kind
        this.target = target
    }

    // Collects the ids of tables flagged as invalidated and resets the flags
    fun readInvalidatedIds(): HashSet<Int> {

        // Starts empty, so the caller gets an empty set when no row is flagged.
        val invalidatedTableIds: HashSet<Int> = HashSet()

        // Only valid when target is a ChangeTracker, which kind 15 guarantees before calling this.
        val db = target as ChangeTracker

        // Reads column 0 of each row as the table id. Only rows whose invalidated column equals 1
        // are returned.
        val resultCursor: Cursor = db.database.query(RawQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"))

        try {
            while (resultCursor.moveToNext()) {
                val tableId: Int = resultCursor.getInt(0)
                invalidatedTableIds.add(tableId)
            }
        } finally {
            // Closing in finally releases the cursor even if getInt throws partway through the
            // rows.
            resultCursor.close()
        }

        // The cleanup update runs only when at least one id was found, which saves a write when
        // nothing changed.
        if (invalidatedTableIds.isNotEmpty()) {
            db.cleanupStatement.executeUpdateDelete()
        }

        // Kind 15 treats an empty result the same as a failed read: no observer is notified.
        return invalidatedTableIds
    }

    /**
     * Every branch ends by returning. Kind 19 instead falls out of the when.
     */
    override fun run() {
        when (kind) {
            // Kind 0 starts the controller's session timer, then sends the target's options under
            // the "options" key as an "Options.set_options" message.
            0 -> {
                val controller = AdColonySdk.controller()
                controller.sessionTimer.start(15000L)
                val payload = JsonPayload()
                JsonUtils.putObject(payload, "options", (target as AppOptions).options)
                Message(1, payload, "Options.set_options").send()
                return
            }
            // Kind 1 tears down an ad view. It drops the view's id from the registry, releases its
            // zone, announces the destruction, and lowers the owning controller's count of active
            // views.
            1 -> {
                val activity = AdColonySdk.context
                if (activity is AdColonyAdViewActivity) {
                    activity.e()
                }

                val registry = AdColonySdk.controller().getAdRegistry()
                val adId: String = (target as AdView).adId
                // The removal holds registry.lock, so other code that locks the same object never
                // sees the map mid-update.
                synchronized(registry.lock) {
                    (registry.entries as MutableMap<String, Any?>).remove(adId)
                }
                // Uses target as an AdView without a new cast, because the cast on the adId line
                // already narrowed it.
                registry.release(target.zoneId)
                val payload = JsonPayload()
                JsonUtils.putString(payload, "id", target.adId)
                Message(1, payload, "AdSession.on_ad_view_destroyed").send()
                val listener = target.listener
                if (listener != null) {
                    val controller = (listener as ControllerListener).controller as AdController
                    // The count is decremented before the comparison. With activeViews at 1 it
                    // becomes 0 and the controller shuts down; with activeViews at 2 it becomes 1
                    // and nothing else happens.
                    if (--controller.activeViews == 0) {
                        controller.shutdown()
                    }
                }
                return
            }
            // Kind 2 calls the interstitial's listener only when the current context is not an
            // AdColonyInterstitialActivity. A null listener is skipped.
            2 -> {
                if (AdColonySdk.context !is AdColonyInterstitialActivity) {
                    val interstitial = target as Interstitial
                    val listener = interstitial.listener
                    if (listener != null) {
                        listener.t(interstitial)
                    }
                }
                return
            }
            // Kind 3: the unchecked cast holds because only the lambda constructor sets kind 3.
            3 -> (target as () -> Unit).invoke()
            // Kind 4 resets an AdWebView: it detaches the chrome client, installs a fresh
            // AdWebViewClient, clears the cache including disk files, removes child views and
            // loads a blank page. Kind 7 posts this through Threads.runOnUiThread because Android
            // WebView calls belong on the UI thread.
            4 -> {
                val webView = target as AdWebView
                webView.setWebChromeClient(null)
                webView.setWebViewClient(AdWebViewClient(webView, 1))
                webView.clearCache(true)
                webView.removeAllViews()
                webView.loadUrl("about:blank")
                return
            }
            // Kind 5 removes the "NativeLayer" JavaScript interface, so pages loaded afterwards
            // can no longer reach it.
            5 -> {
                val moduleWebView = target as ModuleWebView
                moduleWebView.removeJavascriptInterface("NativeLayer")
                return
            }
            // Kind 6 reports an unfilled request for the loader's zone. It logs an extra line when
            // AdColonySdk has no context, and the failure is reported either way.
            6 -> {
                val loader = target as AdViewLoader
                loader.onRequestNotFilled(LoadFailure.of(loader.zoneId))
                if (!AdColonySdk.hasContext()) {
                    Logger.log("RequestNotFilled called for AdView due to a missing context. ", 0, 0, true)
                }
                return
            }
            // Kind 7 fully dismantles an AdContainer. In order, it unregisters its message
            // listeners, clears its view references, disposes of each web view by type, stops its
            // video views, empties every lookup map and finally marks it destroyed.
            7 -> {
                val container = target as AdContainer
                // listenerTypes and listeners are parallel lists: the type at each index names the
                // router list that holds the listener at the same index.
                var index = 0
                while (index < container.listeners.size) {
                    val type: String = container.listenerTypes[index] as String
                    val listener: MessageListener = container.listeners[index] as MessageListener

                    val router = AdColonySdk.controller().messageRouter()
                    synchronized(router.listeners) {
                        // When the router has no list for a type, the result is null and the
                        // removal is skipped.
                        val registered = router.listeners[type] as ArrayList<MessageListener>?
                        registered?.remove(listener)
                        index++
                    }

                }
                // Both lists are cleared together so they stay aligned for any later use.
                container.listenerTypes.clear()
                container.listeners.clear()
                container.removeAllViews()
                container.primaryView = null
                container.secondaryView = null
                // Web views are handled by type. InternalWebView entries are skipped here.
                // ModuleWebView entries are dropped from the controller's modules and unregistered
                // from its router. Any other web view is reset through a posted kind 4 runner.
                for (webView in container.webViews.values as Collection<AdWebView>) {
                    when (webView) {
                        is InternalWebView -> {
                            continue
                        }
                        is ModuleWebView -> {
                            val controller = AdColonySdk.controller()
                            controller.modules.remove(webView.getModuleId())
                            val router = controller.router
                            router.unregisterModule(webView.getAdcModuleId())
                            continue
                        }
                        else -> {
                            // Setting destroyed before posting means a second teardown of the same
                            // view posts no second reset.
                            if (!webView.destroyed) {
                                webView.destroyed = true
                                Threads.runOnUiThread(TaskRunner(webView, 4))
                            }
                        }
                    }
                }
                // Each video view is stopped and flagged released before the map that holds it is
                // cleared.
                for (videoView in container.videoViews.values as Collection<VideoView>) {
                    videoView.stop()
                    videoView.released = true
                }
                container.videoViews.clear()
                container.labels.clear()
                container.webViews.clear()
                container.images.clear()
                container.buttons.clear()
                container.inputs.clear()
                container.viewIds.clear()
                // The flag is set only after every list and map has been emptied.
                container.destroyed = true

                return
            }
            8 -> {
                // Kind 8 hands the InternalWebView to the static destroy method.
                InternalWebView.destroy(target as InternalWebView)
                return
            }
            9 -> {
                // Kind 9 calls start on the Delegate target.
                val delegate = target as Delegate
                delegate.start()
                return
            }
            // Kind 10 flushes batched events. Holding the batcher's lock keeps other code that
            // synchronizes on the same batcher from adding entries mid-flush.
            10 -> {
                val batcher = target as EventBatcher
                synchronized(batcher) {
                    try {
                        // An empty pending list sends nothing.
                        if ((batcher.pending as ArrayList<*>).size > 0) {
                            val serialized = batcher.serialize(
                                batcher.session as Session,
                                batcher.pending as ArrayList<*>
                            )
                            val sender = batcher.sender as Endpoint
                            // Pending entries are cleared after a successful send and also after
                            // an IOException or JSONException, so a failed batch is dropped rather
                            // than retried.
                            sender.send(serialized)
                            (batcher.pending as ArrayList<*>).clear()
                        }
                    } catch (e: IOException) {
                        (batcher.pending as ArrayList<*>).clear()
                    } catch (e: JSONException) {
                        (batcher.pending as ArrayList<*>).clear()
                    }
                }
                return
            }
            // Kind 11 sends the target string as the "message" field of an "open_hook" custom
            // message.
            11 -> {
                val payload = JsonPayload()
                JsonUtils.putString(payload, "type", "open_hook")
                JsonUtils.putString(payload, "message", target as String)
                Message(0, payload, "CustomMessage.controller_send").send()
                return
            }
            // Kind 12 sends one heartbeat message and then, if the SDK is still running, schedules
            // the next one.
            12 -> {
                Message("AdColony.heartbeat", 1).send()
                val heartbeat = target as Heartbeat
                // The next heartbeat is scheduled only while AdColonySdk.isRunning() is true; otherwise the chain
                // ends here.
                if (AdColonySdk.isRunning()) {

                    // The delay comes from the controller's heartbeatInterval, read fresh on every
                    // beat, so a changed interval takes effect at the next beat.
                    val interval = Interval(AdColonySdk.controller().heartbeatInterval)

                    val task = ScheduledTask(6, heartbeat, interval)

                    // The new ScheduledTask is stored on the heartbeat object before it is
                    // scheduled.
                    heartbeat.task = task

                    Threads.schedule(task, interval.millis())

                }
                return
            }
            // Kind 13 is the idle check for a ConnectionManager. It interrupts the connection when
            // the manager reports idle and more than 60,000 ms have passed since the last
            // activity. Otherwise it keeps the connection alive.
            13 -> {
                val connectionManager = target as ConnectionManager
                // idleTask is cleared before the check, so while this check runs the manager holds
                // no pending idle task.
                connectionManager.idleTask = null
                val now = System.currentTimeMillis()
                // The comparison is strict. With lastActivityTime at 1,000,000, a now of 1,060,000
                // keeps the connection alive, and a now of 1,060,001 interrupts it if the manager
                // is idle.
                if (connectionManager.isIdle() && now > connectionManager.lastActivityTime + 60000L) {
                    connectionManager.interrupt("connection_idle")
                } else {
                    connectionManager.keepAlive()
                }
                return
            }
            // Kind 14 releases media resources. It resets every sample buffer and releases any
            // session it holds, then releases the extractor and clears the holder's slots.
            14 -> {
                val mediaLoader = target as MediaLoader

                val sampleBuffers = mediaLoader.sampleBuffers

                val length = sampleBuffers.size
                var index = 0
                while (index < length) {
                    val sampleBuffer = sampleBuffers[index]

                    // The reset runs for each buffer, including buffers with no session.
                    sampleBuffer.reset(true)

                    val session = sampleBuffer.session

                    if (session != null) {

                        session.release(sampleBuffer.handle)

                        // Session and format are cleared after the release, so a repeat run skips
                        // this buffer's release.
                        sampleBuffer.session = null
                        sampleBuffer.format = null

                    }
                    index++
                }

                val extractorHolder = mediaLoader.extractorHolder

                val extractor = extractorHolder.second as StreamReader?

                if (extractor != null) {

                    extractor.release()

                    // Nulling the slot after release keeps a second run of kind 14 from releasing
                    // the same extractor again.
                    extractorHolder.second = null
                }

                extractorHolder.third = null


                return
            }
            // Kind 15 checks for invalidated tables. Under the database's close read lock, it
            // reads and resets the invalidation flags. After releasing the lock, it hands the ids
            // to every registered observer.
            15 -> {
                val tracker = target as ChangeTracker
                val lock = tracker.database.closeLock.readLock()

                var invalidatedTableIds: Set<Int>? = null

                try {
                    // Each early return below still passes through finally, so the read lock is
                    // always released.
                    lock.lock()
                    if (!tracker.ensureInitialized()) {
                        return
                    }
                    // Only a run that flips pendingRefresh from true to false proceeds. Concurrent
                    // runs find it false and return, and a flag set again later triggers a fresh
                    // check.
                    if (!tracker.pendingRefresh.compareAndSet(true, false)) {
                        return
                    }
                    // The check is skipped when the writable database is already inside a
                    // transaction.
                    if ((tracker.database.openHelper.writable().delegate as SQLiteDatabase).inTransaction()) {
                        return
                    }
                    val roomDb = tracker.database
                    // Without write-ahead logging, the ids are read directly. With it, the read
                    // and the flag reset run inside their own transaction and commit together.
                    if (!roomDb.writeAheadLogging) {
                        invalidatedTableIds = readInvalidatedIds()
                    } else {
                        val writableDb = roomDb.openHelper.writable()
                        writableDb.beginTransaction()
                        try {
                            invalidatedTableIds = readInvalidatedIds()
                            writableDb.setTransactionSuccessful()
                        } finally {
                            writableDb.endTransaction()
                        }
                    }
                } catch (e: IllegalStateException) {
                    // On an IllegalStateException or SQLiteException the ids stay null, so no
                    // observer is notified.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                } catch (e: SQLiteException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                } finally {
                    lock.unlock()
                }
                // Each observer receives the same full set of ids and decides for itself whether
                // it is affected.
                if (invalidatedTableIds != null && invalidatedTableIds.isNotEmpty()) {
                    synchronized(tracker.observers) {
                        val iterator = tracker.observers.iterator()
                        while (iterator.hasNext()) {
                            val observer = (iterator.next() as Map.Entry<*, *>).value as ObserverWrapper
                            observer.notifyByTableInvalidStatus(invalidatedTableIds)
                        }
                    }
                }
                return
            }
            // Kind 16 builds a repository's connection layer. It assembles the server address and
            // a connection context, creates and registers the ConnectionManager, and attaches
            // token listeners before initializing the connection. It then creates the info and
            // server sync trees, restores pending writes in id order, and marks the repository as
            // unauthenticated and disconnected.
            16 -> {
                val repository = target as Repository
                val repositoryInfo = repository.info as RepositoryInfo
                val serverAddress = ServerAddress(repositoryInfo.host, repositoryInfo.namespace, repositoryInfo.secure)
                val databaseContext = repository.context as DatabaseContext
                val platform = databaseContext.platform()
                val logger = databaseContext.logger
                val authProvider = databaseContext.authProvider
                val runLoop = databaseContext.runLoop
                // A null runLoop aborts setup before any connection object is created.
                if (runLoop == null) {
                    throw RuntimeException("Custom run loops are not supported!")
                }
                val executor = runLoop.first as RunLoopExecutor
                val authTokenSource = Binding(5, authProvider, executor)
                val appCheckProvider = databaseContext.appCheckProvider
                if (runLoop == null) {
                    throw RuntimeException("Custom run loops are not supported!")
                }
                val appCheckTokenSource = Binding(5, appCheckProvider, executor)
                if (runLoop == null) {
                    throw RuntimeException("Custom run loops are not supported!")
                }
                val persistenceKey = databaseContext.persistenceKey
                val appInstance = databaseContext.app
                // The app is checked for deletion before its options are read.
                appInstance.checkNotDeleted()
                val applicationId = appInstance.options.applicationId

                // getDir creates the "sslcache" directory in app-private storage when it is
                // missing. Its absolute path goes into the connection context.
                val sslCacheDirectory: String = (databaseContext.platform().primary as Context).applicationContext
                    .getDir("sslcache", Context.MODE_PRIVATE)
                    .absolutePath

                val connectionContext = Record(
                    logger,
                    authTokenSource,
                    appCheckTokenSource,
                    executor,
                    persistenceKey,
                    applicationId,
                    sslCacheDirectory
                )

                val persistentConnection = ConnectionManager(connectionContext, serverAddress, repository)

                val stateListener = StateListener(persistentConnection)

                (platform.secondary as AppInstance).addListener(stateListener)

                // The connection is stored on the repository before the token listeners are added
                // and before initialize is called.
                repository.connection = persistentConnection

                databaseContext.authProvider.addTokenListener(
                    databaseContext.runLoop.first as RunLoopExecutor,
                    Callback(repository, 10)
                )

                databaseContext.appCheckProvider.addTokenListener(
                    databaseContext.runLoop.first as RunLoopExecutor,
                    TokenCallback(repository, 8)
                )

                (repository.connection as ConnectionManager).initialize()

                val serverTree = PathTree()
                val infoData = Endpoint(9, false)
                infoData.value = BlankNode.EMPTY
                repository.infoData = infoData
                repository.idGenerator = IdGenerator(9)
                val eventQueue = EventQueue()
                repository.eventRaiser = Delegate(null, null, eventQueue, 14)
                val infoTree = PathTree()
                val listenProvider = ListenProvider(repository)
                repository.infoSyncTree = ViewTree(databaseContext, infoTree, listenProvider)
                val dispatcher = Dispatcher(repository, 10)
                repository.serverSyncTree = ViewTree(databaseContext, serverTree, dispatcher)

                val list: List<PendingWrite> = Collections.emptyList()

                // Server values are generated once, before the loop, so every restored write
                // resolves against the same values.
                val serverValues = dbcore.ServerValues.generateServerValues(repository.clock as ServerClock)

                // Starting at Long.MIN_VALUE lets the first write pass the order check. Ids 3 then
                // 5 pass, while 5 then 5, or 5 then 4, throw.
                var lastWriteId = Long.MIN_VALUE

                for (startWrite in list) {

                    // Each write gets its own completion holder, which is passed to put as the
                    // completion argument.
                    val onWriteComplete = Holder(repository, false, startWrite, 23)

                    val writeId: Long = startWrite.id

                    if (lastWriteId >= writeId) {
                        throw IllegalStateException("Write ids were not in order.")
                    }

                    val visibleWrite = startWrite.isOverwrite()
                    val path = startWrite.path
                    val writeLogger = repository.logger as Delegate
                    val loggedWriteId = startWrite.id

                    // Overwrites are sent with action "p" and the full value, and merges with
                    // action "m" and a value map. Each is then applied to the server sync tree in
                    // a persistence transaction.
                    if (visibleWrite) {

                        if (writeLogger.isDebugEnabled()) {
                            writeLogger.debug("Restoring overwrite with id $loggedWriteId", null)
                        }

                        (repository.connection as ConnectionManager).put(
                            "p",
                            path.toWireFormat(),
                            startWrite.overwrite().toValue(true),
                            null,
                            onWriteComplete
                        )

                        val overwrite = startWrite.overwrite()
                        val serverSyncTree = repository.serverSyncTree as ViewTree
                        // Deferred server values in the overwrite are resolved against the server
                        // sync tree at this write's path.
                        val resolved = dbcore.ServerValues.resolveDeferredValueSnapshot(overwrite, Holder(24, serverSyncTree, path), serverValues)
                        val syncTree = repository.serverSyncTree as ViewTree
                        val node = startWrite.overwrite()
                        Assertions.check("We shouldn't be persisting non-visible writes.", true)
                        val operationWriteId = startWrite.id
                        // The last argument is 0 for an overwrite here and 1 for a merge below.
                        // That argument is the only difference in how the two kinds of
                        // WriteOperation are built.
                        val operation = WriteOperation(syncTree, path, node, operationWriteId, resolved, 0)
                        val events = syncTree.persistence.runInTransaction(operation) as List<*>

                    } else {

                        if (writeLogger.isDebugEnabled()) {
                            writeLogger.debug("Restoring merge with id $loggedWriteId", null)
                        }

                        (repository.connection as ConnectionManager).put(
                            "m",
                            path.toWireFormat(),
                            startWrite.merge().toValueMap(),
                            null,
                            onWriteComplete
                        )

                        val resolved = dbcore.ServerValues.resolveDeferredValueMerge(
                            startWrite.merge(),
                            repository.serverSyncTree as ViewTree,
                            path,
                            serverValues
                        )
                        val syncTree = repository.serverSyncTree as ViewTree
                        val merge = startWrite.merge()
                        val operationWriteId = startWrite.id
                        val operation = WriteOperation(syncTree, path, merge, operationWriteId, resolved, 1)
                        val events = syncTree.persistence.runInTransaction(operation) as List<*>

                    }

                    // Recorded only after the write is sent and applied, so the next write's id is
                    // checked against it.
                    lastWriteId = writeId
                }
                // Both info flags start false and stay false until later updates change them.
                repository.updateInfo(InfoKeys.INFO_AUTHENTICATED, false)
                repository.updateInfo(InfoKeys.INFO_CONNECTED, false)


                return

            }
            // Kind 17 runs one settle step for a bottom sheet. It clears pending first, then calls
            // settle again with the same target state while the drag helper is still settling.
            17 -> {
                val settleTracker = target as SettleTracker

                settleTracker.pending = false

                val behavior = settleTracker.behavior as BottomSheetBehavior<*>

                val dragHelper = behavior.Q

                if (dragHelper != null && dragHelper.isSettling()) {

                    settleTracker.settle(settleTracker.targetState)

                } else if (behavior.P == 2) {

                    behavior.J(settleTracker.targetState)

                }

                return
            }

            // Kind 18 opens a websocket connection. It creates the socket, writes the handshake
            // request, and reads and verifies the response status and headers. It then wires up
            // the writer and reader, sets state 3, starts the writer thread, and blocks in
            // receive.
            18 -> {
                val connection = target as SocketConnection

                try {
                    val rawSocket = connection.createSocket()

                    // The socket is stored under the connection's lock. If the state is already 5
                    // at that point, the socket is closed and the connection stops here, and the
                    // finally block still runs closeSocket.
                    synchronized(connection) {

                        connection.socket = rawSocket

                        if (connection.state == 5) {
                            try {
                                connection.socket.close()
                            } catch (e: IOException) {
                                throw RuntimeException(e)
                            }
                            connection.socket = null
                            return
                        }

                    }

                    val input = DataInputStream(rawSocket.getInputStream())

                    val outToServer = rawSocket.getOutputStream()
                    outToServer.write(connection.handshake.buildRequest())
                    // A line may fill all 1000 bytes only if its last byte ends the line: storing
                    // the 1000th byte of any other line throws.
                    var buffer = ByteArray(1000)
                    var read = 0
                    var header = false
                    val headerSplit: MutableList<String> = ArrayList<String>()

                    // Reads the handshake response line by line until an empty line
                    while (!header) {

                        // Reads one byte at a time, so no byte past the blank line that ends the
                        // headers is taken from the stream before the reader gets it.
                        val next = input.read()

                        if (next == -1) {
                            throw ConnectionException(
                                "Connection closed before handshake was complete"
                            )
                        } else {

                            buffer[read] = next.toByte()
                            val nread = read + 1


                            // A line ends with "\r\n"
                            if (buffer[read] == '\n'.code.toByte() && buffer[read - 1] == '\r'.code.toByte()) {

                                // Decodes the whole 1000-byte buffer. The trailing zero bytes are
                                // removed by the trim, because zero sorts at or below a space.
                                val line = String(buffer, SocketConnection.CHARSET)
                                // A bare CRLF line trims to an empty string and ends the header
                                // loop. Any other line is kept trimmed.
                                if (line.trim { it <= ' ' } == "") header = true
                                else headerSplit.add(line.trim { it <= ' ' })

                                buffer = ByteArray(1000)
                                read = 0

                            } else {

                                if (nread == buffer.size) {
                                    val line = String(buffer, SocketConnection.CHARSET)
                                    throw ConnectionException(
                                        "Unexpected long line in handshake: ${line}"
                                    )
                                }

                                read = nread


                            }

                        }

                    }

                    // The first line is the status line. It is verified and removed, so only
                    // header lines remain for parsing.
                    Delegate.verifyStatusLine(headerSplit[0])
                    headerSplit.removeAt(0)

                    val headers = HashMap<String, String>()
                    val lines: Iterator<String> = headerSplit.iterator()


                    while (lines.hasNext()) {
                        val line = lines.next()

                        // The limit of 2 keeps colons inside the value. "Upgrade: WebSocket"
                        // becomes upgrade and websocket. A line without ": " has no second part,
                        // and the resulting exception is reported as an error while connecting.
                        val split = line.split(": ", limit = 2)
                        // Names and values are both lowercased with Locale.US, so verifyHeaders
                        // sees lowercase text.
                        headers.put(split[0].lowercase(Locale.US), split[1].lowercase(Locale.US))
                    }
                    Delegate.verifyHeaders(headers)
                    // The writer's channel is set before its thread starts, so the thread never
                    // runs without a channel.
                    connection.writer.channel = Channels.newChannel(outToServer)
                    connection.reader.input = input
                    connection.state = 3
                    connection.writer.thread.start()
                    val eventHandler = connection.eventHandler
                    (eventHandler.secondary as Transport).executor.execute(TransportTask(eventHandler, 0))
                    // receive runs on this thread. When it returns or throws, the finally block
                    // closes the socket.
                    connection.reader.receive()
                } catch (e: ConnectionException) {
                    connection.eventHandler.onError(e)
                } catch (e: Throwable) {
                    connection.eventHandler.onError(ConnectionException("error while connecting: " + e.message, e))
                } finally {
                    connection.closeSocket()
                }
                return
            }
            // Kind 19 is the frame-writer loop. It blocks on the queue and writes each buffer
            // until the writer is stopped or the thread is interrupted, then writes whatever is
            // queued at that moment.
            19 -> {
                val writer = target as FrameWriter
                var buffer: ByteBuffer

                var error: ConnectionException? = null

                try {
                    // Thread.interrupted clears the interrupt flag as it checks it.
                    while (!writer.stopped && !Thread.interrupted()) {
                        buffer = writer.queue.take() as ByteBuffer
                        writer.channel.write(buffer)
                    }
                    var index = 0
                    // Captures the queue size once. With 3 buffers queued at stop, exactly 3 are
                    // written, and anything added afterwards is not.
                    val pending = writer.queue.size
                    while (index < pending) {
                        buffer = writer.queue.take() as ByteBuffer
                        writer.channel.write(buffer)
                        index++
                    }
                } catch (e: IOException) {
                    error = ConnectionException("IO Exception", e)
                } catch (e: InterruptedException) {
                }

                if (error != null) {
                    val connection = writer.connection
                    connection.eventHandler.onError(error)

                    // The socket is closed here only when the state is 3. close is called on the
                    // connection in every error case.
                    if (connection.state == 3) {
                        connection.closeSocket()
                    }
                    connection.close()
                }


            }
            // Kind 20 is one animation frame of auto-scroll. Each frame scrolls the list by an
            // eased amount and reposts the same runner until the ramp-down time has passed or
            // shouldAnimate returns false.
            20 -> {
                val autoScroller = target as AutoScroller
                if (!(autoScroller.animating)) {
                    return
                }
                val controller = autoScroller.scroller
                // On the first frame after a reset, the start time and the delta base are both set
                // to now, and the stop time is set to -1.
                if (autoScroller.needsReset) {
                    autoScroller.needsReset = false
                    controller.startTime = AnimationUtils.currentAnimationTimeMillis()
                    controller.stopTime = -1L
                    controller.deltaTime = controller.startTime
                    controller.stopValue = 0.5f
                }
                // A stop time of -1 fails the stopTime > 0 test, so only shouldAnimate can end the
                // scroll until a stop time is set.
                if (
                    !((controller.stopTime > 0L &&
                            AnimationUtils.currentAnimationTimeMillis() > controller.stopTime + controller.rampDownDuration)
                            || !autoScroller.shouldAnimate())
                ) {

                    val view = autoScroller.target

                    // A single ACTION_CANCEL event is sent to the view, once per reset, through
                    // needsCancelTouch.
                    if (autoScroller.needsCancelTouch) {
                        autoScroller.needsCancelTouch = false
                        val now: Long = SystemClock.uptimeMillis()
                        val cancel = MotionEvent.obtain(
                            now,
                            now,
                            MotionEvent.ACTION_CANCEL,
                            0.0f,
                            0.0f,
                            0
                        )
                        view.onTouchEvent(cancel)
                        cancel.recycle()
                    }
                    // A deltaTime of 0 means the timing was never started. The reset above sets it
                    // to the start time.
                    if (controller.deltaTime == 0L) {
                        throw RuntimeException("Cannot compute scroll delta before calling start()")
                    }
                    val currentTime = AnimationUtils.currentAnimationTimeMillis()
                    val t: Float = controller.valueAt(currentTime)
                    val timePassed: Long = currentTime - controller.deltaTime
                    controller.deltaTime = currentTime
                    // This equals 4t(1−t): 0 at t = 0 and t = 1, and a peak of 1.0 at t = 0.5. For
                    // example, t = 0.25 gives 0.75.
                    val interpolated: Float = t * 4.0f + -4.0f * t * t
                    // With 16 ms elapsed, an eased value of 1.0 and a velocity of 2.0, the list
                    // scrolls 32 px. toInt truncates toward zero, so a product of 0.9 scrolls
                    // nothing.
                    val convertSmoothScrollToPx = (timePassed * interpolated * controller.scrollVelocity).toInt()
                    autoScroller.listView.scrollListBy(convertSmoothScrollToPx)
                    // Reposts this same runner, so the next frame continues with the same target
                    // and state.
                    view.postOnAnimation(this)

                } else {
                    // Once animating is false, any run already queued returns at the first check.
                    autoScroller.animating = false
                }
                return
            }
            // Kind 21 sets the fast scroller's state to 0 and refreshes it.
            21 -> {
                val fastScroller = target as FastScroller
                fastScroller.setScrollState(0)
                fastScroller.refresh()
                return
            }
            // Kind 22 scrolls the picker's scroll view fully to the right.
            22 -> {
                val picker = target as ImagePickerActivity
                picker.scrollView.fullScroll(View.FOCUS_RIGHT)
                return
            }
            // Kind 23 sets the drag helper's state to 0.
            23 -> {
                val dragHelper = target as DragHelper
                dragHelper.setDragState(0)
                return
            }
            24 -> {
                val frameScheduler = target as FrameScheduler
                // The flag is cleared before update runs, so during update the scheduler reads as
                // not scheduled.
                frameScheduler.scheduled = false
                frameScheduler.update()
                return
            }
            // Kind 25 completes the Deferred with a null value.
            25 -> {
                val deferred = target as Deferred
                deferred.complete(null)
                return
            }
            // Kind 26 registers the request as a listener on its own lifecycle.
            26 -> {
                val request = target as glidemodule.RequestManagerLifecycle
                request.lifecycle.addListener(request)
                return
            }
            // Kind 27 rebuilds a MediaView's API. It drops the child views and the component API,
            // creates a new media view API through a dynamic loader built from the constructor
            // context, then attaches and initializes it, in that order.
            27 -> {
                val mediaView = target as MediaView
                mediaView.removeAllViews()
                mediaView.mAdComponentViewApi = null
                val context = mediaView.mConstructorParams.getContext()
                val dynamicLoader = DynamicLoaderFactory.makeLoader(context)
                val createMediaViewApi = dynamicLoader.createMediaViewApi()
                mediaView.mMediaViewApi = createMediaViewApi
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi)
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView)
                return
            }
            28 -> {
                Thread.currentThread()
                // Kind 28 calls zza on the zzb target, on whichever thread runs this runner.
                val utilTask = target as zzb
                utilTask.zza()
                return
            }
            else -> {
                // Every kind outside 0 to 28, including negative values, lands here, so its target
                // must be a zaaw.
                val availability = target as zaaw
                availability.d.cancelAvailabilityErrorNotifications(availability.c)
                return
            }

        }
    }
}
