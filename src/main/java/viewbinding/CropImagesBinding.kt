/*
 * Inflates activity_crop_images without a parent and finds each control once, when the binding is
 * built; the private constructor leaves inflate as the only way to get one.
 */
package viewbinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.talvinex.shyari.R

/** View binding of the crop-images steps (activity_crop_images): the counter, the image, next, finish and the ad row. */
class CropImagesBinding private constructor(val root: View) {
    val linearLayout: LinearLayout = root.findViewById(R.id.linearLayout)
    val counterText: TextView = root.findViewById(R.id.counterText)
    val imageView: ImageView = root.findViewById(R.id.imageView)
    val nextButton: Button = root.findViewById(R.id.nextButton)
    val finishButton: Button = root.findViewById(R.id.finishButton)

    companion object {
        // With a null parent, the root's XML layout parameters are dropped, so whatever view adds
        // root decides its size.
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            CropImagesBinding(inflater.inflate(R.layout.activity_crop_images, null, false))
    }
}
