/*
 * While the main fragment's view is at least STARTED, frameGroups is collected with kind 1 into
 * the category adapter, restarting on each START.
 */
package app.family.layer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.sm.family.pelratec.fragments.FamilyLayerMainFragment

class MainLifecycleStarter {


    suspend operator fun invoke(fragment: FamilyLayerMainFragment) {

        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                fragment.welComeViewModel.frameGroups.collect(ListCollector(fragment, 1))
            }


    }
}
