/*
 * Binds an existing image_row view and resolves its single image view once; the view must contain
 * that id.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import com.talvinex.shyari.R

/** View binding of image_row, the family editor's loading dialog. */
class ImageRowBinding private constructor(val root: View) {
    val imageView: ImageView = root.findViewById(R.id.imageView)

    companion object {
        @JvmStatic
        fun bind(view: View) = ImageRowBinding(view)
    }
}
