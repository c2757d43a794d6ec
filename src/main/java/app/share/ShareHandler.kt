/*
 * Handles a file in one of three ways chosen by kind. Kinds 1 to 3 save a copy under a Card,
 * Stickers or Gif folder inside the directory StorageUtils.buildPath returns. Kind 4 and every
 * other kind copy the file into the external cache and expose it through a FileProvider content
 * URI. They then start a share chooser: kind 4 sends it as MP4 limited to the com.whatsapp
 * package, and the rest send it as PNG to any app.
 */
package app.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.content.FileProvider
import app.util.StorageUtils
import java.io.File

class ShareHandler(val context: Context, val kind: Int) {


    fun shareFile(f: File?) {
        when (kind) {
            1 -> {
                val dir: File = File(
                    StorageUtils.buildPath(
                        context, null, StringBuilder(), "/Card"
                    )
                )
                // mkdirs also creates any missing parent folders of the built path.
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                // The name is the bare millisecond count with no extension, so a save at 123456789
                // ms writes a file named 123456789.
                val target = File(dir.absolutePath, System.currentTimeMillis().toString())
                // f must not be null here. Because overwrite is false, copyTo throws
                // FileAlreadyExistsException when the name already exists, for example after two
                // saves in the same millisecond.
                f!!.copyTo(target, false)
            }

            2 -> {
                val dir: File = File(
                    StorageUtils.buildPath(
                        context, null, StringBuilder(), "/Stickers"
                    )
                )
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val target = File(dir.absolutePath, System.currentTimeMillis().toString())
                f!!.copyTo(target, false)
            }

            3 -> {
                val dir: File = File(
                    StorageUtils.buildPath(
                        context, null, StringBuilder(), "/Gif"
                    )
                )
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val target = File(dir.absolutePath, System.currentTimeMillis().toString())
                f!!.copyTo(target, false)
            }

            4 -> {
                var shareUri: Uri? = null
                if (f != null) {
                    // The fixed name share.mp4 is reused, so overwrite is true and each share
                    // replaces the previous cached copy.
                    val shareCopy = File(context.externalCacheDir, "share.mp4")
                    f.copyTo(shareCopy, true)
                    try {
                        // The authority packageName + ".provider" must match a FileProvider
                        // declared for the app, and the file must lie under one of its configured
                        // paths; otherwise getUriForFile throws.
                        shareUri = FileProvider.getUriForFile(
                            context,
                            context.packageName + ".provider",
                            shareCopy.absoluteFile
                        )
                    } catch (e: Exception) {
                    }
                    val uri: Uri = shareUri!!
                    try {
                        val share = Intent(Intent.ACTION_SEND)
                        // NEW_TASK lets startActivity launch from a context that is not an
                        // Activity.
                        share.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        share.putExtra(Intent.EXTRA_STREAM, uri)
                        share.type = "video/mp4"
                        // setPackage narrows the targets to that single package. Any exception
                        // raised while starting the chooser shows the toast instead.
                        share.setPackage("com.whatsapp")
                        context.startActivity(Intent.createChooser(share, "send..."))
                    } catch (ex: Exception) {
                        Toast.makeText(
                            context, "WhatsApp is not installed.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            else -> {
                var shareUri: Uri? = null
                // A null file makes this branch, like kind 4, do nothing, whereas kinds 1 to 3
                // throw on null.
                if (f != null) {
                    val shareCopy = File(context.externalCacheDir, "share.mp4")
                    f.copyTo(shareCopy, true)
                    try {
                        shareUri = FileProvider.getUriForFile(
                            context,
                            context.packageName + ".provider",
                            shareCopy.absoluteFile
                        )
                    } catch (e: Exception) {
                    }
                    val uri: Uri = shareUri!!
                    try {
                        val share = Intent(Intent.ACTION_SEND)
                        share.putExtra(Intent.EXTRA_STREAM, uri)
                        share.type = "image/png"
                        context.startActivity(Intent.createChooser(share, "Share image via"))
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }
    }
}
