/*
 * Binds an already inflated fragment_stickers view instead of inflating one, looking up the list,
 * the empty text and the ad row once.
 */
package app.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvinex.shyari.R

/** View binding of the saved stickers tab (fragment_stickers): the files, the empty text and the ad row. */
class FragmentStickersBinding private constructor(val root: View) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val emptyText: TextView = root.findViewById(R.id.emptyText)
    val layout: LinearLayout = root.findViewById(R.id.layout)

    companion object {
        // The view must contain all three ids, or a lookup yields null and assigning it to the
        // non-null field throws.
        @JvmStatic
        fun bind(view: View) = FragmentStickersBinding(view)
    }
}
