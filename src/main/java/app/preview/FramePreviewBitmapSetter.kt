/*
 * Shows the bitmap held in bitmapRef on photoImage, then attaches ImageTouchListener(1) to that
 * view.
 */
package app.preview

import android.graphics.Bitmap
import android.widget.ImageView
import app.share2.ImageTouchListener
import com.talvinex.shyari.ui.fragments.FramePreviewFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class FramePreviewBitmapSetter(val fragment: FramePreviewFragment, val bitmapRef: Ref.ObjectRef<Bitmap?>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Reads element only when invoked, so the view shows whatever the ref holds at that
        // moment; a null clears the image.
        fragment.binding.photoImage.setImageBitmap(bitmapRef.element)

        fragment.binding.photoImage.setOnTouchListener(ImageTouchListener(1))
    }

}
