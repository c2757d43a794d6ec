/*
 * Glide RequestListener for a file download: on success the File goes to ImageSharer.shareImage;
 * on failure the exception is printed and nothing is shared.
 */
package app.share2

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File

/**
 * Glide listener of a download: the downloaded file goes to [sharer]. A failed download shares
 * nothing. The callers' kind 2 is the share.
 */
class ImageLoadListener(private val sharer: ImageSharer, val kind: Int) : RequestListener<File> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>, isFirstResource: Boolean): Boolean {
        e?.printStackTrace()
        // Returning false leaves Glide's normal failure handling for the target in place.
        return false
    }

    override fun onResourceReady(resource: File, model: Any, target: Target<File>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        sharer.shareImage(resource)
        // Returning false lets Glide still deliver the file to its target after the share begins.
        return false
    }
}
