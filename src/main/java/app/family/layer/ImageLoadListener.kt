/*
 * Tracks Glide's load of one image for PreviewFragment. A success bumps the fragment's count, tags
 * the view as loaded, records the URL and asks the fragment to check whether all images are in; a
 * failure only tags the view as not loaded and adds nothing to the count. Neither callback
 * consumes the event.
 */
package app.family.layer

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.sm.family.pelratec.R
import com.sm.family.pelratec.fragments.PreviewFragment

class ImageLoadListener(
    val fragment: PreviewFragment,
    val imageView: ImageView,
    val imageUrl: String
) :
    RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        fragment.loadedImagesCount = fragment.loadedImagesCount + 1
        imageView.setTag(R.id.tag_image_loaded, true)
        fragment.loadedImages.add(imageUrl)
        // The check runs last so it sees this image in both the count and the list.
        fragment.checkAllImagesLoaded()
        // false lets Glide put the image into the view as usual.
        return false
    }

    override fun onLoadFailed(
        error: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
    ): Boolean {
        imageView.setTag(R.id.tag_image_loaded, false)
        return false
    }


}
