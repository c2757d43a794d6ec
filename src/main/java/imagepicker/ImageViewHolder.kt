/*
 * Finds the cell's image and selection mark once, when the holder is created, so every bind reuses
 * them.
 */
package imagepicker

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.talvinex.shyari.R

/** One gallery image and its selected mark. */
class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val image: ImageView = view.findViewById(R.id.img)
    val selectedMark: View = view.findViewById(R.id.selected_mark)
}
