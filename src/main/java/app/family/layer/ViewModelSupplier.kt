/*
 * Each call returns either the owner's ViewModelStore or its default creation extras, depending on
 * kind.
 */
package app.family.layer

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelSupplier : () -> Any {

    /**
     * Read only inside invoke, so the owner is first produced on the first call.
     */
    private val owner: Lazy<ViewModelStoreOwner>

    private val kind: Int

    constructor(owner: Lazy<ViewModelStoreOwner>, kind: Int) {
        this.owner = owner
        this.kind = kind
    }

    // even kinds supply the store, the others the default creation extras
    override fun invoke(): Any = when (kind) {
        // Only kinds 0, 2 and 4 take this branch. Any other kind gets the owner's default creation
        // extras, or CreationExtras.Empty if the owner has no default factory.
        0, 2, 4 -> owner.value.viewModelStore
        else -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
