package app.family.layer

import android.widget.ImageView
import com.sm.family.pelratec.R
import com.sm.family.pelratec.fragments.PreviewFragment
import engine.LoadException
import request.ImageRequestListener
import target.ImageTarget

class ImageLoadListener(
    val fragment: PreviewFragment,
    val imageView: ImageView,
    val imageUrl: String
) :
    ImageRequestListener {
    override fun onResourceReady(
        dataSource: Int, resource: Any, model: Any
    ) {
        // Count and URL are recorded before checkAllImagesLoaded, so the check includes this
        // image.
        fragment.loadedImagesCount = fragment.loadedImagesCount + 1
        imageView.setTag(R.id.tag_image_loaded, true)
        fragment.loadedImages.add(imageUrl)
        fragment.checkAllImagesLoaded()
    }

    override fun onLoadFailed(
        error: LoadException?, target: ImageTarget
    ) {
        // A failure marks the view but never advances loadedImagesCount.
        imageView.setTag(R.id.tag_image_loaded, false)
    }


}
