package app.preview

import com.talvinex.shyari.ui.fragments.DailyGreetingsFragment

/**
 * Gives the fragment the activity's ViewModel store (type 0), creation extras (type 1) or provider
 * factory (any other type).
 */
class DailyGreetingsViewModelLambda(val fragment: DailyGreetingsFragment, val type: Int) : () -> Any {

    override fun invoke(): Any {
        when (type) {
            0 -> {
                // requireActivity throws if the fragment is not attached.
                val viewModelStore = fragment.requireActivity().viewModelStore
                return viewModelStore
            }

            1 -> {
                val defaultViewModelCreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
                return defaultViewModelCreationExtras
            }

            else -> {
                val defaultViewModelProviderFactory = fragment.requireActivity().defaultViewModelProviderFactory
                return defaultViewModelProviderFactory
            }
        }
    }

}
