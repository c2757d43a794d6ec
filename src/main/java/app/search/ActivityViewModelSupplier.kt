/*
 * Returns, on each call, one view-model object from the fragment's host activity, chosen by type:
 * 0 the store, 1 the creation extras, any other value the factory.
 */
package app.search

import com.talvinex.shyari.search.SearchFragment

class ActivityViewModelSupplier(
    private val fragment: SearchFragment,
    private val type: Int // Type to select the property (e.g., viewModelStore)
) : Function0<Any> {

    override fun invoke(): Any {
        return when (type) {
            0 -> fragment.requireActivity().viewModelStore

            1 -> fragment.requireActivity().defaultViewModelCreationExtras

            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
