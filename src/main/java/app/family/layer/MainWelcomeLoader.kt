/*
 * Loads welcome data with an empty path, then hides the loading view after loadWelcome returns.
 */
package app.family.layer

import android.view.View
import com.sm.family.pelratec.fragments.FamilyLayerMainFragment

class MainWelcomeLoader {


    suspend operator fun invoke(fragment: FamilyLayerMainFragment) {
        fragment.welComeViewModel.loadWelcome("")
        fragment.binding.loadingView.visibility= View.GONE
    }

}
