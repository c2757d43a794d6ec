/*
 * While the fragment's view is at least STARTED, collects frameGroups into the home adapter,
 * stopping on STOP and restarting on START.
 */
package app.family.layer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.sm.family.pelratec.fragments.FamilyLayerHomeFragment

class HomeLifecycleStarter {

     suspend operator fun invoke(fragment: FamilyLayerHomeFragment) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

            fragment.viewModel.frameGroups.collect(ListCollector(fragment, 0))

        }
    }
}
