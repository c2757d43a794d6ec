/*
 * Supplies activity-scoped view models for the card fragment: kind 0 yields CardItemsViewModel and
 * any other kind yields CardSubmitViewModel. Because the activity's store, factory and creation
 * extras are used, fragments in that activity share the same instance of each.
 */
package app.drarino

import androidx.lifecycle.ViewModelProvider
import app.viewmodel.CardItemsViewModel
import app.viewmodel.CardSubmitViewModel
import com.talvinex.shyari.photoOnCards.CreateCardFragment

class CardViewModelProvider(val fragment: CreateCardFragment, val kind: Int):
    Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                ViewModelProvider(fragment.requireActivity().viewModelStore, fragment.requireActivity().defaultViewModelProviderFactory,fragment.requireActivity().defaultViewModelCreationExtras).get(
                    CardItemsViewModel::class.java)
            }
            else -> {
                ViewModelProvider(fragment.requireActivity().viewModelStore, fragment.requireActivity().defaultViewModelProviderFactory,fragment.requireActivity().defaultViewModelCreationExtras).get(
                    CardSubmitViewModel::class.java)
            }


        } }


}
