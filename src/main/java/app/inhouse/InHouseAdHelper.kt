/*
 * Bundles small platform callbacks in one class: an elapsed-realtime clock, a protobuf enum
 * converter, profile-install result logging, native library loading with link-error recovery, a
 * media stream that reports only end of stream, a plain HttpURLConnection GET and a Firebase
 * Storage listing. Many interface methods just return constants or do nothing. In loadLibrary, an
 * UnsatisfiedLinkError from SoLoader is passed to a recovery strategy under SoLoader's write lock,
 * and the load is retried. recoverFromLinkError does such a repair by reunpacking BackupSoSources.
 * fetchUrl leaves the connection open only when a response body follows.
 */
package app.inhouse

import proto.EnumType

import events.EventListener
import events.EventMetadata
import events.EventSource

import recovery.RecoveryStrategy

import playback.SampleStream

import timing.TimeSource

import com.google.firebase.storage.FirebaseStorage

import photos.PhotoViewHolder

import caching.KeyUpdater

import extractor.AdUnitIds
import extractor.ExtractorInput
import extractor.SeekMap
import extractor.UnseekableMap

import conversion.ValueConverter

import http.HeaderEntry

import httpstack.ConnectionInputStream
import httpstack.HttpRequest
import httpstack.HttpResponse

import android.os.SystemClock
import android.util.Log
import androidx.media3.common.C
import androidx.profileinstaller.ProfileInstaller

import com.facebook.soloader.BackupSoSource
import com.facebook.soloader.NoBaseApkException
import com.facebook.soloader.SoLoader
import com.facebook.soloader.SoLoaderULError
import com.facebook.soloader.SoSource
import com.facebook.soloader.v_2
import com.google.android.gms.internal.stats.zze

import app.share2.ShareProvider
import profile.InstallCallback
import loading.LibraryLoader
import nativeload.LoaderDelegate
import nativeload.SystemLoader
import linking.LinkErrorRecovery
import ads.AdNetworkCallback
import text.TemplateText
import media.FormatHolder
import decoder.InputBuffer
import failure.logging.FailureLogger
import failure.logging.LoggingContext
import failure.logging.SuccessResumer
import com.google.firebase.storage.StorageReference

import java.io.IOException
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class InHouseAdHelper(val mode: Int) :
    TimeSource, zze, SampleStream, PhotoViewHolder, KeyUpdater, AdUnitIds,
    ValueConverter, EventListener, ShareProvider, InstallCallback, LibraryLoader,
    LoaderDelegate, LinkErrorRecovery, AdNetworkCallback {

    /**
     * Builds the helper with mode 11; the logging context is not kept.
     */
    constructor(context: LoggingContext) : this(11)

    private fun handleStart(h: EventSource) {}

    private fun handleStop(h: EventSource) {}

    private fun handleError(h: EventSource, e: Throwable) {}

    private fun handleFailure(h: EventSource, e: Throwable) {}

    private fun handleRetry(h: EventSource, e: Throwable) {}

    private fun handleCancel(h: EventSource, e: Throwable) {}

    private fun handlePause(h: EventSource) {}

    private fun handleResume(h: EventSource) {}

    private fun handleFinish(h: EventSource) {}

    private fun handleClose(h: EventSource) {}

    private fun handleInit(h: EventSource) {}

    private fun handleReady(h: EventSource) {}

    companion object {

        @JvmStatic
        fun logInitialization(initialized: Boolean) {
            println("Jordan InHouseAd initialize $initialized")
        }

        @JvmStatic
        fun toHeaderList(map: Map<String?, List<String>>): ArrayList<HeaderEntry> {
            val list = ArrayList<HeaderEntry>(map.size)
            for ((key, values) in map) {
                if (key != null) {
                    for (value in values) {
                        list.add(HeaderEntry(key, value))
                    }
                }
            }
            return list
        }
    }

    override fun elapsedTime(): Long = SystemClock.elapsedRealtime()

    override fun passThrough(l: Long): Long = l

    override fun isValid(obj: Any?): Boolean = true

    override fun updateDigest(digestSize: ByteArray?, sliceSize: Any?, slice: MessageDigest?) {}

    override fun convert(obj: Any?): EnumType {
        // Any argument that is not an Int fails this cast with ClassCastException.
        val typeInt = obj as Int
        // A number with no matching constant maps to UNRECOGNIZED rather than null.
        return EnumType.forNumber(typeInt) ?: EnumType.UNRECOGNIZED
    }

    override fun onDone() {}

    override fun logResult(resultCode: Int, extra: Serializable?) {
        // Codes not listed, including RESULT_META_FILE_REQUIRED_BUT_NOT_FOUND, are logged with an
        // empty message.
        val resultName = when (resultCode) {
            ProfileInstaller.RESULT_INSTALL_SUCCESS -> "RESULT_INSTALL_SUCCESS"
            ProfileInstaller.RESULT_ALREADY_INSTALLED -> "RESULT_ALREADY_INSTALLED"
            ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION -> "RESULT_UNSUPPORTED_ART_VERSION"
            ProfileInstaller.RESULT_NOT_WRITABLE -> "RESULT_NOT_WRITABLE"
            ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            ProfileInstaller.RESULT_IO_EXCEPTION -> "RESULT_IO_EXCEPTION"
            ProfileInstaller.RESULT_PARSE_EXCEPTION -> "RESULT_PARSE_EXCEPTION"
            ProfileInstaller.RESULT_INSTALL_SKIP_FILE_SUCCESS -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            ProfileInstaller.RESULT_DELETE_SKIP_FILE_SUCCESS -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only these three failure codes log at error level, and only for them is extra cast to
        // Throwable, so extra must be null or a Throwable here.
        if (resultCode == ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND || resultCode == ProfileInstaller.RESULT_IO_EXCEPTION || resultCode == ProfileInstaller.RESULT_PARSE_EXCEPTION) {
            Log.e("ProfileInstaller", resultName, extra as Throwable?)
        } else {
            Log.d("ProfileInstaller", resultName)
        }
    }

    override fun loadLibrary(str: String?): Boolean {
        // Stays null unless the non-Android branch ran, which signals the early return below.
        var loaded: Boolean? = null
        if (SoLoader.e == null) {
            val lock = SoLoader.c
            // The check is repeated under the read lock because the first test ran without it.
            lock.readLock().lock()
            try {
                if (SoLoader.e == null) {
                    // The java.vendor.url property tells Android runtimes apart from plain JVMs.
                    if ("http://www.android.com/" == System.getProperty("java.vendor.url")) {
                        if (!SoLoader.k()) {
                            throw IllegalStateException("SoLoader.init() not yet called")
                        }
                    } else {
                        // Outside Android the system loader is used directly
                        synchronized(SoLoader::class.java) {
                            // Names already in SoLoader.h are not loaded again, so loaded is true
                            // only when this call performed the load.
                            val contains = SoLoader.h.contains(str)
                            if (!contains) {
                                System.loadLibrary(str)
                            }
                            loaded = !contains
                        }
                    }
                }
            } finally {
                lock.readLock().unlock()
            }
        }
        loaded?.let { return it }
        // When SoLoader.k is false, loading goes straight to SystemLoader.
        if (!SoLoader.k) {
            return SystemLoader.loadLibrary(str)
        }
        val mappedName = System.mapLibraryName(str)
        var recovery: RecoveryStrategy? = null
        // Retry while the recovery strategy reports that it fixed the failure
        while (true) {
            try {
                return SoLoader.l(mappedName, str, 0, null)
            } catch (e: UnsatisfiedLinkError) {
                Log.w("SoLoader", "Starting recovery for $mappedName", e)
                SoLoader.c.writeLock().lock()
                var recovered = false
                try {
                    // The strategy is fetched once and reused on every later retry of the same
                    // library.
                    if (recovery == null) {
                        recovery = SoLoader.f()
                    }
                    // Recovery runs under the write lock, so no reader in the block above runs
                    // while sources are being repaired.
                    recovered = recovery != null && recovery.recoverFromLinkError(e, SoLoader.e)
                    if (recovered) {
                        SoLoader.f.getAndIncrement()
                        Log.w("SoLoader", "Attempting to load library again")
                    }
                } catch (noBaseApk: NoBaseApkException) {
                    Log.e("SoLoader", "Base APK not found during recovery", noBaseApk)
                    throw noBaseApk
                } catch (failure: Exception) {
                    Log.e("SoLoader", "Got an exception during recovery, will throw the initial error instead", failure)
                    throw e
                } finally {
                    SoLoader.c.writeLock().unlock()
                }
                if (!recovered) {
                    Log.w("SoLoader", "Failed to recover")
                    throw e
                }
            }
        }
    }

    override fun getSize(mediaList: Long): Int = 0

    override fun checkAdNetwork(adNetwork: String) {}

    override fun recoverFromLinkError(
        linkError: UnsatisfiedLinkError,
        source_array: Array<SoSource?>?
    ): Boolean {
        // Only SoLoaderULError is handled, and never its v_2 form; every other link error reports
        // no recovery.
        if (linkError !is SoLoaderULError) return false
        if (linkError is v_2) return false

        val message = linkError.message
        // Reunpacking is tried only when the error text names a path under /app/ or /mnt/.
        if (message != null && (message.contains("/app/") || message.contains("/mnt/"))) {
            val logBuilder = StringBuilder("Reunpacking BackupSoSources due to ").append(linkError)
            val name = linkError.b
            if (name != null) {
                logBuilder.append(", retrying for specific library ").append(name)
            }
            Log.e("SoLoader", logBuilder.toString())

            // source_array must be non-null here; non-BackupSoSource entries are skipped.
            for (source in source_array!!) {
                if (source !is BackupSoSource) continue
                try {
                    val logMsg = StringBuilder()
                    logMsg.append("Runpacking BackupSoSource ").append("BackupSoSource")
                    Log.e("SoLoader", logMsg.toString())
                    source.d(2)
                } catch (e: Exception) {
                    Log.e(
                        "SoLoader",
                        "Encountered an exception while reunpacking BackupSoSource BackupSoSource for library $name: ",
                        e
                    )
                    // The first failed reunpack ends recovery with false; later sources are not
                    // tried.
                    return false
                }
            }
            // Also returned when the array holds no BackupSoSource at all.
            return true
        }
        return false
    }

    override fun isReady(): Boolean = true

    override fun getDurationUs(state: ExtractorInput?): Long = -1L

    override fun readData(
        sampleStream: FormatHolder,
        decoderInputBuffer: InputBuffer,
        i: Int
    ): Int {
        // Every read reports end of stream at once, so the stream never yields a sample.
        decoderInputBuffer.flags = C.BUFFER_FLAG_END_OF_STREAM
        return C.RESULT_BUFFER_READ
    }

    override fun logCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun createClock(): SeekMap {
        // The map is unseekable and has an unset duration.
        return UnseekableMap(C.TIME_UNSET)
    }

    override fun onTaskError(message: EventSource, contents: Throwable?) {}

    override fun onProgress(session: Long) {}

    override fun onCancelled(message: EventSource) {}

    @Throws(IOException::class)
    fun fetchUrl(request: HttpRequest, map: Map<String, String>): HttpResponse {
        val headers = HashMap<String, String>()
        headers.putAll(map)
        headers.putAll(Collections.emptyMap())

        val url = URL(request.url)
        val connection = url.openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = HttpURLConnection.getFollowRedirects()
        val timeoutMs = request.timeoutPolicy.timeoutMs
        connection.connectTimeout = timeoutMs
        connection.readTimeout = timeoutMs
        connection.useCaches = false
        connection.doInput = true
        "https" == url.protocol

        // The connection stays open while a response body is still to be read
        var keepConnectionOpen = false
        return try {
            for (name in headers.keys) {
                connection.setRequestProperty(name, headers[name])
            }
            connection.requestMethod = "GET"

            // Reading the response code sends the request; -1 means the reply could not be parsed
            // as HTTP.
            val responseCode = connection.responseCode
            if (responseCode == -1) {
                throw IOException("Could not retrieve response code from HttpUrlConnection.")
            }

            // 1xx, 204 and 304 replies carry no body: for example, 101 returns length -1 and a
            // null stream, and the connection is closed below, while 200 or 404 go to the body
            // branch.
            if (100 <= responseCode && responseCode < HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_NO_CONTENT || responseCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                val list = toHeaderList(connection.headerFields)
                HttpResponse(
                    responseCode,
                    list,
                    -1,
                    null
                )
            } else {
                // The connection now belongs to the returned stream and must not be closed here.
                keepConnectionOpen = true
                val list = toHeaderList(connection.headerFields)
                val contentLength = connection.contentLength
                HttpResponse(responseCode, list, contentLength, ConnectionInputStream(connection, 0))
            }
        } finally {
            // Closes the connection on the no-body path and whenever an exception escapes before
            // the body branch.
            if (!keepConnectionOpen) {
                connection.disconnect()
            }
        }
    }

    override fun onStop(status: EventSource) {}

    override fun onMetadata(payload: EventSource?, metadata: EventMetadata) {}

    /**
     * Code 7 maps to 6; every other input, including negatives, maps to 3.
     */
    fun mapCode(i: Int): Int = if (i == 7) 6 else 3

    fun isTemplate(charSequence: CharSequence?): Boolean = charSequence is TemplateText

    /**
     * A null path becomes the child name "null" through toString().
     */
    suspend fun loadAdSuspend(path: String?): List<StorageReference> = suspendCoroutine { continuation ->
        FirebaseStorage.getInstance()
            .getReference()
            .child(path.toString())
            .listAll()
            .addOnSuccessListener(SuccessResumer(continuation)::invoke)
            .addOnFailureListener(FailureLogger)
            .addOnFailureListener { continuation.resumeWithException(it) }
    }
}
