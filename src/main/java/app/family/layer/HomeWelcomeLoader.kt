/*
 * Loads welcome data for the fragment's path, then hides the loading view once loadWelcome
 * returns.
 */
package app.family.layer

import android.view.View
import com.sm.family.pelratec.fragments.FamilyLayerHomeFragment

class HomeWelcomeLoader {

    suspend operator fun invoke(fragment: FamilyLayerHomeFragment) {

        fragment.viewModel.loadWelcome(fragment.path)
        fragment.binding.loadingView.visibility=View.GONE
    }
}
