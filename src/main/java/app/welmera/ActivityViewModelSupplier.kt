package app.welmera

import com.talvinex.shyari.ui.welmeRa.WelmeRaAllCatFragment
import kotlin.jvm.internal.Lambda

// Supplies the activity's ViewModel store, creation extras or factory, chosen by index.
class ActivityViewModelSupplier(private val fragment: WelmeRaAllCatFragment, private val index: Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        // Any index other than 0 or 1 returns the factory. requireActivity throws if the fragment
        // has no activity.
        if (index == 0) return this.fragment.requireActivity().viewModelStore
        if (index == 1) return this.fragment.requireActivity().defaultViewModelCreationExtras
        return this.fragment.requireActivity().defaultViewModelProviderFactory
    }
}
