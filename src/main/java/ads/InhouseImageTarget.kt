/*
 * Hands an in-house ad image to the callback, always paired with the requested ad. On success the
 * drawable is set on the view first, so the callback gets a filled view; on failure it gets null.
 */
package ads

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.sm.smadlib.model.Inhousead

/**
 * Glide target of an in-house ad image: the view once the image is in, null if it fails. The view
 * is not on screen yet (the slot adds it once loaded), so the image loads at its own size.
 */
class InhouseImageTarget(
    private val view: ImageView,
    private val callback: InhouseImageCallback,
    private val ad: Inhousead
) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view.setImageDrawable(resource)
        callback.onImageLoaded(view, ad)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        callback.onImageLoaded(null, ad)
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
