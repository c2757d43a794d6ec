/*
 * Inflates the frame editor layout and looks up every view once, at construction. Each property
 * then returns the same view for the binding's whole life.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvinex.shyari.R

/**
 * View binding of family_preview, the frame editor: the frame card with its three layers, the
 * template strip, the gallery strip and the editor's buttons.
 */
class PreviewBinding private constructor(val root: View) {
    val adsContainer: LinearLayout = root.findViewById(R.id.adsContainer)
    val frameCard: FrameLayout = root.findViewById(R.id.frameCard)
    val backgroundImage: ImageView = root.findViewById(R.id.backgroundImage)
    val photoImage: ImageView = root.findViewById(R.id.photoImage)
    val foregroundImage: ImageView = root.findViewById(R.id.foregroundImage)
    val templateRecycler: RecyclerView = root.findViewById(R.id.templateRecycler)
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val galleryBtn: TextView = root.findViewById(R.id.galleryBtn)
    /**
     * The ids ChangeTempleteBtn, FinalFeatureAdject and FinalFeatureFilter begin with a capital
     * letter. The properties use lower-case names for those same views.
     */
    val changeTempleteBtn: TextView = root.findViewById(R.id.ChangeTempleteBtn)
    val finalFeatureAdject: TextView = root.findViewById(R.id.FinalFeatureAdject)
    val finalFeatureFilter: TextView = root.findViewById(R.id.FinalFeatureFilter)
    val saveBtn: TextView = root.findViewById(R.id.saveBtn)
    val shareBtn: TextView = root.findViewById(R.id.shareBtn)

    companion object {
        // parent and attach pass straight to LayoutInflater.inflate. With attach true, root is the
        // parent itself and every lookup searches the parent.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            PreviewBinding(inflater.inflate(R.layout.family_preview, parent, attach))
    }
}
