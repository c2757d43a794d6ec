/*
 * Finds a row's label text and its selected-mark view once per holder, so binding a row needs no
 * lookups.
 */
package options

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvinex.shyari.R

/** One label of a label list, with its selected mark. */
class LabelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val label: TextView = view.findViewById(R.id.label)
    val selectedMark: View = view.findViewById(R.id.selected_mark)
}
