/*
 * Loads raw resources as AssetFileDescriptors, starts a background initializer, hands out image
 * session holders, and shares an image file through a system chooser. shareImage copies the file
 * to one fixed name in the external cache, so each share overwrites the copy left by the last one.
 * It then exposes the copy through FileProvider under the package name plus ".provider" and starts
 * the chooser.
 */
package app.share2

import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.net.Uri
import androidx.core.content.FileProvider
import app.component.ComponentFactory
import app.image.ImageRequest
import app.image.ImageRequestFactory
import app.image.ImageSessionHolder
import app.image.OmidSessionHolder
import app.image.PlainImageViewHolder
import app.loader.InitializerTask
import app.loader.NamedThreadFactory
import app.loader.ResourceLoader
import java.io.File
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ImageSharer(
    val context: Context, flag: Boolean
) : ResourceLoader<AssetFileDescriptor?>, PlainImageViewHolder, ImageRequestFactory {
    /**
     * Stores the application context instead of the one passed in, and always passes false for
     * flag.
     */
    constructor(context: Context) : this(context.applicationContext, false)

    override fun getDataClass(): Class<AssetFileDescriptor> {
        return AssetFileDescriptor::class.java
    }

    override fun initialize(res: ComponentFactory) {
        val threadFactory: ThreadFactory = NamedThreadFactory("EmojiCompatInitializer", 0)
        // With a core size of 0 and a maximum of 1, at most one worker thread runs. Further tasks
        // wait in the unbounded deque rather than adding threads.
        val threadPoolExecutor: ThreadPoolExecutor = ThreadPoolExecutor(
            0,
            1,
            15,
            TimeUnit.SECONDS,
            LinkedBlockingDeque(),
            threadFactory
        )
        // An idle worker ends after the 15-second keep-alive, so the pool holds no thread once the
        // work is done.
        threadPoolExecutor.allowCoreThreadTimeOut(true)
        // The task receives this loader, the factory and its own executor.
        threadPoolExecutor.execute(
            InitializerTask(
                this,
                res,
                threadPoolExecutor,
                6
            )
        )
    }

    override fun load(i: Int, theme: Resources.Theme?, resources: Resources?): AssetFileDescriptor {
        // The theme is ignored. A null resources throws NullPointerException, and an unknown id
        // makes openRawResourceFd throw.
        return resources!!.openRawResourceFd(i)
    }

    override fun close2(data: AssetFileDescriptor?) {
        // A null descriptor throws NullPointerException instead of being skipped.
        data!!.close()
    }

    fun shareImage(image: File?) {

        // Copy of the shared image in the external cache dir
        val shareFile = File(context.externalCacheDir, "share.gif")

        val uri: Uri
        // A null image does nothing: nothing is copied and no intent is sent.
        if (image != null) {
            image.copyTo(
                shareFile, true
            )
            // getUriForFile throws IllegalArgumentException if the cache file lies outside the
            // paths configured for this authority.
            uri = FileProvider.getUriForFile(context, (context.packageName + ".provider"), shareFile.absoluteFile)
            println("url$uri")
            val share = Intent(Intent.ACTION_SEND)
            with(share) {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK

                // The share message is built but never attached to the intent
                val downloadLine = (
                    "\n               Download ${context.getString(app.quotemaker.gifmaker.R.string.app_name)}\n               \n               "
                ).trimIndent()
                (
                    "\n               " + downloadLine + "https://play.google.com/store/apps/details?id=" + context.packageName + "\n               \n               "
                ).trimIndent()
                putExtra(Intent.EXTRA_STREAM, uri)
                type = "image/png"
            }
            // The chooser also needs FLAG_ACTIVITY_NEW_TASK, because context may be the
            // application context, which cannot start an activity without a new task.
            context.startActivity(Intent.createChooser(share, "Share image via").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /**
     * The param is ignored, and every call builds a new holder bound to this factory and its
     * context.
     */
    override fun createRequest(param: ImageRequest): OmidSessionHolder {
        return ImageSessionHolder(context, this)
    }
}
