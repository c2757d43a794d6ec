/*
 * Holds layer_saved's views, each looked up once by id: the toolbar text, the ad row, the saved
 * grid and the empty note.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvinex.shyari.R

/** View binding of layer_saved, the saved family frames: a back bar, an ad row, the grid, an empty note. */
class CropImagesBinding private constructor(val root: View) {
    val toolbar: TextView = root.findViewById(R.id.toolbar)
    val columnFilterMenu: LinearLayout = root.findViewById(R.id.columnFilterMenu)
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val emptyText: TextView = root.findViewById(R.id.emptyText)

    companion object {
        // Inflated with a null parent and not attached, so the caller must set root as its content
        // view.
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = CropImagesBinding(inflater.inflate(R.layout.layer_saved, null, false))
    }
}
