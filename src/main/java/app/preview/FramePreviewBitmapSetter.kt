package app.preview

import android.graphics.Bitmap
import android.widget.ImageView
import app.share2.ImageTouchListener
import com.facebook.imagepipeline.nativecode.b_2
import com.talvinex.shyari.ui.fragments.FramePreviewFragment
import kotlin.jvm.internal.Ref

/**
 * Shows the bitmap held in bitmapRef in photoImage once loading ends.
 */
class FramePreviewBitmapSetter(val fragment: FramePreviewFragment, val bitmapRef: Ref.ObjectRef<Bitmap?>) {

    /**
     * A failed result throws before the image or touch listener is set.
     */
    fun setBitmap(result: Any?) {
        // rethrows a failed result
        b_2.D(result)

        (fragment.binding.photoImage as ImageView).setImageBitmap(bitmapRef.element)

        (fragment.binding.photoImage as ImageView).setOnTouchListener(ImageTouchListener(1))
    }

}
