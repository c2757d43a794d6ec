/*
 * Inflates fragment_card_list and finds its RecyclerView and ProgressBar once. When attachToParent
 * is true, LayoutInflater returns parent itself as root.
 */
package viewbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.talvinex.shyari.R

/**
 * A list of cards with its spinner (layout fragment_card_list): the card designs, or the card
 * backgrounds in a grid.
 */
class MainFragmentBinding private constructor(val root: View) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val progressBar: ProgressBar = root.findViewById(R.id.progressBar)

    companion object {
        // Without @JvmStatic, Java callers must go through MainFragmentBinding.Companion.inflate.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MainFragmentBinding =
            MainFragmentBinding(inflater.inflate(R.layout.fragment_card_list, parent, attachToParent))
    }
}
