package app.family.layer

import androidx.lifecycle.j0_2
import com.sm.family.pelratec.fragments.FamilyLayerMainFragment

class MainLifecycleStarter {


    suspend operator fun invoke(fragment: FamilyLayerMainFragment) {

        // Kind 1 makes each emitted list replace the category adapter's data, even when empty.
        j0_2.g(fragment.viewLifecycleOwner) {

                fragment.welComeViewModel.flow.collect(ListCollector(fragment, 1))
            }


    }
}
