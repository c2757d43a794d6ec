/*
 * Filters the adapter's allModels by case-insensitive substring match on searchText, then swaps
 * the matches into displayedModels. Android's Filter runs performFiltering off the main thread and
 * publishResults on it.
 */
package app.search

import android.view.View
import android.widget.Filter
import com.talvinex.shyari.search.SearchModel
import java.util.Locale

class SearchFilter(private val adapter: SearchAdapter) : Filter() {

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val results = FilterResults()
        if (constraint != null && constraint.length >= 0) {
            val query = constraint.toString()
            val filteredModels = ArrayList<SearchModel>()
            for (model in adapter.allModels) {
                // Models with a null searchText never match. An empty query matches every non-null
                // text. For example, the query "Ab" keeps "cAB" because "cab" contains "ab".
                if (model.searchText?.lowercase(Locale.ROOT)?.contains(query.lowercase(Locale.ROOT)) == true) {
                    filteredModels.add(model)
                }
            }
            results.count = filteredModels.size
            results.values = filteredModels
        } else {
            results.count = adapter.allModels.size
            results.values = adapter.allModels
        }
        return results
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        val filteredModels = results?.values as ArrayList<SearchModel>
        // An empty result shows emptyText. Nothing here hides it again; QueryListener does that.
        if (filteredModels.isEmpty()) {
            adapter.fragmentCopy.binding.emptyText.visibility = View.VISIBLE
        }

        adapter.displayedModels = results!!.values as ArrayList<SearchModel>
        adapter.notifyDataSetChanged()
    }
}
