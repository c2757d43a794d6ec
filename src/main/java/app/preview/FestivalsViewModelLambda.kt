package app.preview

import com.talvinex.shyari.ui.fragments.FestivalsFragment

/**
 * Gives the activity's ViewModel store (0), creation extras (1) or provider factory (any other
 * type), so ViewModels are activity-scoped.
 */
class FestivalsViewModelLambda(val fragment: FestivalsFragment, val type: Int) : () -> Any {

    override fun invoke(): Any {
        when (type) {
            0 -> {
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
