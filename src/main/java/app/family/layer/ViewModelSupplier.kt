package app.family.layer

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import G8.d_2

class ViewModelSupplier : () -> Any {

    private val owner: d_2<ViewModelStoreOwner>

    private val kind: Int

    constructor(owner: d_2<ViewModelStoreOwner>, kind: Int) {
        this.owner = owner
        this.kind = kind
    }

    // even kinds supply the store, the others the default creation extras
    override fun invoke(): Any = when (kind) {
        // owner.value is read on every call rather than once at construction.
        0, 2, 4 -> owner.value.viewModelStore
        else -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: p0.a_2.b
    }
}
