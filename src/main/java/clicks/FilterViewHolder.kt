package clicks

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView

/** A filter preset's row: its preview, name and the tappable container. */
class FilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var image: ShapeableImageView
    lateinit var title: TextView
    lateinit var container: ConstraintLayout
}
