/*
 * Gives the quotes screen typed handles to its list, spinner, empty-state text and ad slot, all
 * found once when inflate builds the binding through the private constructor.
 */
package N6

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvinex.shyari.R

/**
 * View binding of the quotes list (fragment_quotes): the list, its loading spinner, the no-data
 * text and the native ad container.
 */
class QuotesFragmentBinding private constructor(val root: View) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val progressLayout: ProgressBar = root.findViewById(R.id.progressLayout)
    val nodata: TextView = root.findViewById(R.id.nodata)
    val nativeAd: LinearLayout = root.findViewById(R.id.nativeAd)

    companion object {
        // @JvmStatic lets Java call inflate directly on the class. With attachToParent true and a
        // parent, root is the parent that LayoutInflater returns.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            QuotesFragmentBinding(inflater.inflate(R.layout.fragment_quotes, parent, attachToParent))
    }
}
