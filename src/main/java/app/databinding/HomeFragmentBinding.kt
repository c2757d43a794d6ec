/*
 * Looks up a section list's RecyclerView and ProgressBar once by id; the content grid reuses this
 * class under the QuotesFragmentBinding name.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.talvinex.shyari.R

/** View binding of a section list (fragment_section_list): the list and its loading spinner. */
class HomeFragmentBinding private constructor(val root: View) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val progressBar: ProgressBar = root.findViewById(R.id.progressBar)

    companion object {
        // Passes parent and attachToParent through to the inflater, so a fragment can inflate
        // against its container without attaching to it.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            HomeFragmentBinding(inflater.inflate(R.layout.fragment_section_list, parent, attachToParent))
    }
}
