/*
 * Shows SearchModel rows in a RecyclerView and filters them by text. It keeps two lists: allModels
 * is the source that SearchFilter searches, and displayedModels is what is counted and bound.
 * QueryListener points both lists at a fresh copy of the fragment's list, and SearchFilter later
 * replaces displayedModels with the matches. Tapping a row opens it through the fragment.
 */
package app.search

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.talvinex.shyari.search.SearchFragment
import com.talvinex.shyari.search.SearchModel
import common.ItemSearchBinding
import androidx.viewbinding.ViewBindings

class SearchAdapter() : RecyclerView.Adapter<SearchViewHolder>(), Filterable {

    lateinit var fragment: SearchFragment
    lateinit var fragmentCopy: SearchFragment
    /**
     * Every lateinit field is unset after the no-argument constructor. Reading one before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var displayedModels: ArrayList<SearchModel>
    lateinit var allModels: ArrayList<SearchModel>

    constructor(fragment: SearchFragment, fragmentCopy: SearchFragment) : this() {
        this.fragment = fragment
        this.fragmentCopy = fragmentCopy
        displayedModels = ArrayList()
        allModels = ArrayList()
    }

    override fun getItemCount(): Int {
        return displayedModels.size
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        val item = displayedModels[position]

        (holder.binding.childView as TextView).text = item.searchText

        // The listener captures this row's item, so a tap opens the model bound at that moment.
        holder.itemView.setOnClickListener { fragment.goPageView(item) }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558687, parent, false)
        val textView = ViewBindings.findChildViewById<TextView>(view, 2131362998)
        if (textView == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362998))
        }
        val layout = view as ConstraintLayout
        return SearchViewHolder(ItemSearchBinding(3, layout, textView))
    }

    override fun getFilter(): Filter {
        return SearchFilter(this)
    }
}
