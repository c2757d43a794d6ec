/*
 * Resolves, by mode, the hosting activity's ViewModelStore, default creation extras or default
 * factory for VideoCategoryFragment, wrapped as a function called only when needed.
 */
package app.preview

import com.talvinex.shyari.ui.fragments.VideoCategoryFragment

class VideoCategoryViewModelProvider(
    private val fragment: VideoCategoryFragment,
    private val mode: Int
) : kotlin.jvm.functions.Function0<Any> {

    override fun invoke(): Any {
        when (mode) {
            // Modes other than 0 and 1 fall through to the factory; requireActivity throws if the
            // fragment is detached.
            0 -> return fragment.requireActivity().viewModelStore
            1 -> return fragment.requireActivity().defaultViewModelCreationExtras
            else -> return fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
