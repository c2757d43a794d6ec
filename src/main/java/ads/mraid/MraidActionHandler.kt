/*
 * Turns ad-session messages into Android actions and implements many callback and factory
 * interfaces with small bodies. openProduct reads a URL from the message, queues an open-custom
 * task and launches a VIEW intent. Only when the intent starts does it reply success and then
 * pause, dismiss and raise MRAID.on_event for that session. pauseSession and dismissSession try
 * the registry's ad holder first and fall back to the session's listener. createAdapter creates,
 * configures and starts a MediaCodec, releasing it on failure, and registerSystemCommands binds
 * the System.* command names to SystemCommandHandler.
 */
package ads.mraid

import protobuf.GeneratedEnum
import com.adcolony.sdk.AdColonyJson
import com.adcolony.sdk.AdColonyMessage
import com.adcolony.sdk.SystemCommandHandler
import com.adcolony.sdk.AdColonyUtils
import bitmaprecycle.BitmapPool
import coil.request.ImageRequest
import coil.request.ImageResult
import com.adcolony.sdk.AdColonyAdHolder
import com.adcolony.sdk.AdColonyAdSession
import com.adcolony.sdk.AdColonyMessages
import com.airbnb.lottie.value.Keyframe
import com.google.android.datatransport.Priority
import keyframe.KeyframesWrapper
import mediacodec.MediaCodecAdapter
import mediacodec.MediaCodecAdapterConfiguration
import mediacodec.MediaCodecAdapterFactory
import mediacodec.SynchronousMediaCodecAdapter
import protobuf.ListAdapterConverter
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.Flag
import ads.container.TaskRunner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import app.drarino.CameraCaptureListener
import com.talvinex.shyari.R
import com.adcolony.sdk.JsonUtils
import com.adcolony.sdk.AdColonySdk
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Path
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.media.MediaCodec
import android.net.Uri
import android.os.Trace
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import java.io.IOException
import java.io.Serializable
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Registers the MRAID system command handlers and hosts the callbacks whose behaviour is
 * selected by [variant].
 */
open class MraidActionHandler(@JvmField val variant: Int) : H6.E_2, MediaCodecAdapterFactory, BitmapPool, RewardItem, ListAdapterConverter, KeyframesWrapper,
    datatransport.Provider<Any?>, ImageRequest.Listener, Callback<String>, W3.b_2, com.google.android.datatransport.runtime.time.Clock, b0.b_2<Any?>, Continuation<Boolean, Any?>, f3.a_2 {

    companion object {
        @JvmField
        var instance: MraidActionHandler? = null

        @JvmStatic
        fun openProduct(event: AdColonyMessage): Boolean {
            val result = AdColonyJson()
            val params = event.data
            var url = params.optString("product_id")
            val sessionId = params.optString("ad_session_id")
            // When product_id reads as empty, the handle key supplies the URL instead; if both are
            // empty, the intent gets an empty Uri and the launch is still attempted.
            if (url == "") {
                url = params.optString("handle")
            }
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Queued before the launch attempt, so the open-custom task is submitted whether or
            // not the intent opens.
            sendOpenCustomMessage(url)
            if (AdColonyUtils.startActivity(intent, false)) {
                AdColonyMessages.reply(result, "success", true, event, result)
                // Pause comes before dismiss and the MRAID event is last, so listeners see a
                // paused session before it closes; all three use the same ad_session_id.
                pauseSession(sessionId)
                dismissSession(sessionId)
                notifyMraidEvent(sessionId)
                return true
            }
            // On failure the user sees a toast, and the session is neither paused nor dismissed.
            AdColonyUtils.showToast("Unable to open.")
            AdColonyMessages.reply(result, "success", false, event, result)
            return false
        }

        @JvmStatic
        fun applyGradientText(tv: TextView) {
            // The gradient runs from (0,0) to (text width, textSize), so text measuring 200px at a
            // 40px size shades diagonally across a 200 by 40 box, and REPEAT tiles it past those
            // bounds.
            val width = tv.paint.measureText(tv.text.toString())
            val textShader: Shader = LinearGradient(
                0f, 0f, width, tv.textSize,
                intArrayOf(
                    Color.parseColor("#D7459F"),
                    Color.parseColor("#FF2929")
                ), null, Shader.TileMode.REPEAT
            )
            // The shader is set on the view's own Paint, so it stays until replaced and is not
            // recomputed if the text later changes.
            tv.paint.shader = textShader
        }

        @JvmStatic
        fun dismissSession(sessionId: String?) {
            // The holder path wins only when it has an ad and its m flag is true; in that case it
            // returns. Otherwise it falls through to the session listener, even when a holder
            // exists.
            val adSessionManager = AdColonySdk.controller().getAdRegistry()
            // A null sessionId makes this ConcurrentHashMap lookup throw NullPointerException,
            // since that map rejects null keys.
            val adHolder = (adSessionManager.adHolders as ConcurrentHashMap<*, *>)[sessionId] as AdColonyAdHolder?
            if (adHolder != null) {
                val ad = adHolder.ad
                if (ad != null && adHolder.m) {
                    ad.dismiss(adHolder)
                    return
                }
            }

            val adSession = (adSessionManager.sessions as Map<*, *>)[sessionId] as AdColonyAdSession?
            val listener = adSession?.listener
            // The listener is dismissed only when the session's p flag is true; otherwise nothing
            // happens.
            if (adSession != null && listener != null && adSession.p) {
                listener.dismiss()
            }
        }

        @JvmStatic
        fun notifyMraidEvent(sessionId: String?) {
            // Nothing is sent unless a session is registered under this id, so unknown ids are
            // silently ignored.
            val adSession = (AdColonySdk.controller().getAdRegistry().sessions as Map<*, *>)[sessionId] as AdColonyAdSession?
            if (adSession == null) {
                return
            }
            val paramsMap = AdColonyJson()
            JsonUtils.putString(paramsMap, "ad_session_id", sessionId)
            AdColonyMessage(1, paramsMap, "MRAID.on_event").send()
        }

        @JvmStatic
        fun pauseSession(sessionId: String?) {
            // Unlike dismissSession, neither branch checks a flag: any holder with an ad is
            // paused, and otherwise any session with a listener is paused.
            val adSessionManager = AdColonySdk.controller().getAdRegistry()
            val adHolder = (adSessionManager.adHolders as ConcurrentHashMap<*, *>)[sessionId] as AdColonyAdHolder?
            if (adHolder != null) {
                val ad = adHolder.ad
                if (ad != null) {
                    ad.pause(adHolder)
                    return
                }
            }
            val adSession = (adSessionManager.sessions as Map<*, *>)[sessionId] as AdColonyAdSession?
            val listener = adSession?.listener
            if (adSession != null && listener != null) {
                listener.pause()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(configuration: MediaCodecAdapterConfiguration): MediaCodec {
            // The trace section covers only codec creation, labelled with the codec name, while
            // createAdapter traces configure and start separately.
            val name = configuration.codecInfo.name
            Trace.beginSection("createCodec:$name")
            val codec = MediaCodec.createByCodecName(name)
            Trace.endSection()
            return codec
        }

        @JvmStatic
        fun sendOpenCustomMessage(url: String?) {
            // The task runs on AdColonyUtils.executor. A refused submission is only logged, so
            // callers such as openProduct carry on regardless.
            val task = TaskRunner(url as Any, 11)
            if (!AdColonyUtils.submit(AdColonyUtils.executor, task)) {
                AdColonyMessages.log("Executing ADCSystem.sendOpenCustomMessage failed", 0, 0,
                    true)
                return
            }
        }

        @JvmStatic
        fun linePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }
    }

    private fun onCancelIgnored(request: ImageRequest?) {}

    private fun onCancelSkipped(request: ImageRequest?) {}

    private fun onCancelDropped(request: ImageRequest?) {}

    private fun onErrorIgnored(request: ImageRequest?, throwable: Throwable?) {}

    private fun onErrorSkipped(request: ImageRequest?, throwable: Throwable?) {}

    private fun onErrorDropped(request: ImageRequest?, throwable: Throwable?) {}

    private fun onStartIgnored(request: ImageRequest?) {}

    private fun onStartSkipped(request: ImageRequest?) {}

    private fun onStartDropped(request: ImageRequest?) {}

    /**
     * The dialog uses feature_select_position and needs tvChooseExisting, tvAddNew and imgArrow in
     * that layout. Both pick options close the dialog and report the chosen image through
     * fragmentRef.
     */
    fun showDialog(context: Context?, registry: ActivityResultRegistry, fragmentRef: ((Any) -> Unit)?) {
        val dialog = Dialog(context, R.style.dialogue_current_position)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window
        // The window is transparent, so only the layout's own drawables show. requestWindowFeature
        // has to come before setContentView, because Android rejects window features once content
        // is added.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.feature_select_position)
        val tvChooseExisting: TextView = dialog.findViewById(R.id.tvChooseExisting)
        val tvAddNew: TextView = dialog.findViewById(R.id.tvAddNew)
        val imgArrow: ImageView = dialog.findViewById(R.id.imgArrow)
        applyGradientText(tvChooseExisting)
        applyGradientText(tvAddNew)

        tvChooseExisting.setOnClickListener {
            dialog.dismiss()
            // Dismissed before the picker opens; the picked image's Uri goes to fragmentRef.
            registry.register("", ActivityResultContracts.GetContent()) { uri -> uri?.let { fragmentRef?.invoke(it) } }.launch("image/*")
        }
        // The camera option is handled by CameraCaptureListener with this handler, the registry
        // and the dialog. A null context throws NullPointerException here when the dialog is
        // built.
        tvAddNew.setOnClickListener(CameraCaptureListener(this, context!!, registry, dialog) { fragmentRef?.invoke(it) })

        imgArrow.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun trimMemory(level: Int) {}

    /**
     * No pooling takes place: get and getDirty always allocate a new bitmap of the requested size
     * and config.
     */
    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * The bitmap is recycled at once, so a caller must not draw or read it after handing it back.
     */
    override fun put(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun convert(value: Any?): GeneratedEnum {
        // A non-Int value throws ClassCastException. Codes that GeneratedEnum.forNumber does not
        // map become UNRECOGNIZED.
        val converted = GeneratedEnum.forNumber(value as Int)
        return converted ?: GeneratedEnum.UNRECOGNIZED
    }

    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun e(code: Int, value: Serializable?) {}

    override fun isCachedValueEnabled(progress: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun getCurrentKeyframe(): Keyframe<*> {
        throw IllegalStateException("not implemented")
    }

    /**
     * Each call builds a new SchedulerConfig from a WallTimeClock and one ConfigValue per
     * priority. DEFAULT and HIGHEST get no flags, while VERY_LOW alone requires DEVICE_IDLE.
     */
    override fun get(): Any? {
        val source = datatransport.WallTimeClock(25)
        val configs = HashMap<Priority, datatransport.ConfigValue>()
        val flags: Set<Flag>? = Collections.emptySet()
        if (flags == null) {
            throw NullPointerException("Null flags")
        }
        configs[Priority.DEFAULT] = datatransport.ConfigValue(30000L, 86400000L, flags)
        if (flags == null) {
            throw NullPointerException("Null flags")
        }
        configs[Priority.HIGHEST] = datatransport.ConfigValue(1000L, 86400000L, flags)
        if (flags == null) {
            throw NullPointerException("Null flags")
        }
        val idleFlags = Collections.unmodifiableSet(HashSet(Arrays.asList(Flag.DEVICE_IDLE)))
        if (idleFlags == null) {
            throw NullPointerException("Null flags")
        }
        configs[Priority.VERY_LOW] = datatransport.ConfigValue(86400000L, 86400000L, idleFlags)
        // Every Priority needs an entry, so adding a priority without a config makes this
        // throw.
        if (configs.keys.size < Priority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        HashMap<Any, Any>()
        return datatransport.SchedulerConfig(source, configs)
    }

    override fun getAmount(): Int {
        return 1
    }

    override fun getType(): String {
        return ""
    }

    override fun isValueChanged(progress: Float): Boolean {
        return false
    }

    @Throws(IOException::class)
    override fun createAdapter(configuration: MediaCodecAdapterConfiguration): MediaCodecAdapter {
        var codec: MediaCodec? = null
        try {
            codec = createCodec(configuration)
            Trace.beginSection("configureCodec")
            codec.configure(configuration.mediaFormat, configuration.surface, configuration.crypto, 0)
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            // Ownership of the started codec passes to the adapter, which is then responsible for
            // releasing it.
            return SynchronousMediaCodecAdapter(codec)
        } catch (e: IOException) {
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    override fun isEmpty(): Boolean {
        return true
    }

    /**
     * Wall-clock time, which can jump when the device clock is changed.
     */
    override fun getTime(): Long {
        return System.currentTimeMillis()
    }

    override fun getEndProgress(): Float {
        return 1.0f
    }

    override fun l() {}

    override fun getStartDelayProgress(): Float {
        return 0.0f
    }

    override fun onError(request: ImageRequest, throwable: Throwable) {}

    /**
     * Produces no value: the given error is thrown back to the caller unchanged.
     */
    override fun o(error: b0.a_2): Any? {
        throw error
    }

    /**
     * Both Retrofit callbacks only print to standard output; neither retries nor changes any
     * state.
     */
    override fun onFailure(call: Call<String>, t: Throwable) {
        println("Robin tracking error " + t.message)
    }

    override fun onResponse(call: Call<String>, response: Response<String>) {
        println("Robin Inhouse tracking response " + response.isSuccessful + " - " + response.body())
    }

    override fun p() {}

    override fun onStart(request: ImageRequest) {}

    /**
     * Each command name is bound to SystemCommandHandler with its own index, 0 through 14, each used once.
     */
    fun registerSystemCommands() {
        // The call order here differs from the index order; the index passed with each name, not
        // the position, distinguishes the handlers.
        AdColonySdk.addHandler("System.open_store", SystemCommandHandler(this, 6))
        AdColonySdk.addHandler("System.telephone", SystemCommandHandler(this, 7))
        AdColonySdk.addHandler("System.sms", SystemCommandHandler(this, 8))
        AdColonySdk.addHandler("System.vibrate", SystemCommandHandler(this, 9))
        AdColonySdk.addHandler("System.open_browser", SystemCommandHandler(this, 10))
        AdColonySdk.addHandler("System.mail", SystemCommandHandler(this, 11))
        AdColonySdk.addHandler("System.launch_app", SystemCommandHandler(this, 12))
        AdColonySdk.addHandler("System.create_calendar_event", SystemCommandHandler(this, 13))
        AdColonySdk.addHandler("System.social_post", SystemCommandHandler(this, 14))
        AdColonySdk.addHandler("System.make_in_app_purchase", SystemCommandHandler(this, 0))
        AdColonySdk.addHandler("System.close", SystemCommandHandler(this, 1))
        AdColonySdk.addHandler("System.expand", SystemCommandHandler(this, 2))
        AdColonySdk.addHandler("System.use_custom_close", SystemCommandHandler(this, 3))
        AdColonySdk.addHandler("System.set_orientation_properties", SystemCommandHandler(this, 4))
        AdColonySdk.addHandler("System.click_override", SystemCommandHandler(this, 5))
    }

    override fun onCancel(request: ImageRequest) {}

    override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {}

    /**
     * task.result rethrows a failed task's exception wrapped in RuntimeExecutionException, so only
     * a successful task reaches the true/false check.
     */
    @Throws(ApiException::class)
    override fun then(task: Task<Boolean>): Any? {
        // False fails the task with an error status, and true completes with null.
        if (!task.result) {
            throw ApiException(Status(CommonStatusCodes.ERROR, "listener already unregistered"))
        }
        return null
    }
}
