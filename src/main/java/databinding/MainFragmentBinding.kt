/*
 * Wraps family_layer_main and looks up its list and both indicators once, at construction. It
 * reads them from the view that LayoutInflater returns for the given parent and attach flag.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.talvinex.shyari.R

/** View binding of family_layer_main: the frame groups and two loading indicators. */
class MainFragmentBinding private constructor(val root: View) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val progressBar: ProgressBar = root.findViewById(R.id.progressBar)
    /**
     * Separate from progressBar: each is found by its own id.
     */
    val loadingView: ProgressBar = root.findViewById(R.id.loadingView)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            MainFragmentBinding(inflater.inflate(R.layout.family_layer_main, parent, attach))
    }
}
