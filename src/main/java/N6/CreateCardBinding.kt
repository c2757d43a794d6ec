/*
 * Gives the frame preview screen typed references to its views. The constructor is private, so
 * inflate is the only way to build one. Every view is looked up once, when the binding is built,
 * and the fields stay fixed for the binding's life.
 */
package N6

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.talvinex.shyari.R

/**
 * View binding of the frame preview (fragment_frame_preview): the frame card with the frame over
 * the placed photo, the three text frames, the ad container and the pick/share/save buttons.
 */
class CreateCardBinding private constructor(val root: View) {
    /**
     * The lookups run on root as inflate returned it. With attachToParent true and a parent given,
     * LayoutInflater returns the parent, so root is then the parent and the ids are found beneath
     * it.
     */
    val progressBar: ProgressBar = root.findViewById(R.id.progressBar)
    val frameCard: MaterialCardView = root.findViewById(R.id.frameCard)
    val frameImage: ImageView = root.findViewById(R.id.frameImage)
    val photoImage: ImageView = root.findViewById(R.id.photoImage)
    val frameOneImage: ImageView = root.findViewById(R.id.frameOneImage)
    val frameTwoImage: ImageView = root.findViewById(R.id.frameTwoImage)
    val frameThreeImage: ImageView = root.findViewById(R.id.frameThreeImage)
    val adContainer: LinearLayout = root.findViewById(R.id.adContainer)
    val firstActionButton: MaterialButton = root.findViewById(R.id.firstActionButton)
    val secondActionButton: MaterialButton = root.findViewById(R.id.secondActionButton)
    val thirdActionButton: MaterialButton = root.findViewById(R.id.thirdActionButton)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            CreateCardBinding(inflater.inflate(R.layout.fragment_frame_preview, parent, attachToParent))
    }
}
