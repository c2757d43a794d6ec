/*
 * Returns, by type, the host activity's ViewModelStore (0), its default CreationExtras (1) or its
 * default ViewModel factory (any other value), the three inputs of an activity-scoped ViewModel
 * lookup.
 */
package app.preview

import com.talvinex.shyari.ui.fragments.DailyGreetingsFragment

class DailyGreetingsViewModelLambda(val fragment: DailyGreetingsFragment, val type: Int) : () -> Any {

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
