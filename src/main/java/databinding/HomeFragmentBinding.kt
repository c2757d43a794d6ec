/*
 * Wraps family_layer_home and finds its four views once, when the binding is built. inflate hands
 * parent and attach straight to LayoutInflater.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.talvinex.shyari.R

/**
 * View binding of family_layer_home: an ad container (layout), a bar while a list loads
 * (progressBar), the list and a loading indicator over it (loadingView).
 */
class HomeFragmentBinding private constructor(val root: View) {
    val layout: LinearLayout = root.findViewById(R.id.layout)
    val progressBar: ProgressBar = root.findViewById(R.id.progressBar)
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    /**
     * This is a second ProgressBar, found by its own id and separate from progressBar, so the two
     * indicators can be shown or hidden independently.
     */
    val loadingView: ProgressBar = root.findViewById(R.id.loadingView)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            HomeFragmentBinding(inflater.inflate(R.layout.family_layer_home, parent, attach))
    }
}
