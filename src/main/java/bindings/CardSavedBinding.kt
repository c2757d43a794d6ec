package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvinex.shyari.R

/** View binding of a saved-items tab (fragment_stickers): the files, the empty text and the ad row. */
class CardSavedBinding private constructor(val root: View) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val emptyText: TextView = root.findViewById(R.id.emptyText)
    val adContainer: LinearLayout = root.findViewById(R.id.layout)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            CardSavedBinding(inflater.inflate(R.layout.fragment_stickers, parent, attachToParent))
    }
}
