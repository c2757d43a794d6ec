/*
 * Collects gallery images from an rx stream into the shared ImageListContent.IMAGES and redraws
 * the fragment's adapter once the stream completes.
 */
package loader

import android.annotation.SuppressLint
import android.util.Log
import com.sm.family.pelratec.fragments.PreviewFragment
import com.sm.family.pelratec.model.ImageItem
import com.sm.family.pelratec.model.ImageListContent
import rx.Subscriber

/** Adds each gallery image to the editor's gallery strip, which is redrawn once all have come. */
class FolderImagesSubscriber(private val fragment: PreviewFragment) : Subscriber<ImageItem>() {
    override fun onNext(item: ImageItem) {
        // Nothing here clears IMAGES, so a second subscription adds to whatever the first one
        // left.
        ImageListContent.IMAGES.add(item)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCompleted() {
        // One full notify after the last item avoids a redraw per image; a null adapter skips it.
        fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onError(e: Throwable) {
        Log.e("FolderImagesSubscriber", "gallery query failed", e)
    }
}
