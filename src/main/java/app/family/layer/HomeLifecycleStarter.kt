package app.family.layer

import androidx.lifecycle.j0_2
import com.sm.family.pelratec.fragments.FamilyLayerHomeFragment

class HomeLifecycleStarter {

     suspend operator fun invoke(fragment: FamilyLayerHomeFragment) {
        // Collection is scoped to the view's lifecycle owner. Kind 0 routes lists to the home
        // adapter.
        j0_2.g(fragment.viewLifecycleOwner) {

            fragment.viewModel.value.flow.collect(ListCollector(fragment, 0))

        }
    }
}
