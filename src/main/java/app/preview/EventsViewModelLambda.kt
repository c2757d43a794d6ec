/*
 * Returns, by type, the host activity's ViewModelStore (0), default CreationExtras (1) or default
 * ViewModel factory (any other value), the three inputs for a ViewModel scoped to the activity.
 */
package app.preview

import com.talvinex.shyari.ui.fragments.EventsFragment

class EventsViewModelLambda(val fragment: EventsFragment, val type: Int) : () -> Any {

    override fun invoke(): Any {
        when (type) {
            0 -> {
                return fragment.requireActivity().viewModelStore
            }

            1 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }

            else -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
        }
    }

}
