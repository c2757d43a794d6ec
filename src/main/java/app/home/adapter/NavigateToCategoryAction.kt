/*
 * Handles a tap on a family category: it puts the category's path and name into a bundle,
 * navigates from the onboarding screen to the next destination with that bundle, and then asks the
 * ads bridge to show an ad.
 */
package app.home.adapter

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.inhouse.InHouseAdHelper
import app.util.AppUtils
import com.sm.family.pelratec.R
import com.sm.family.pelratec.familyCat.FamilyOnBoardFragment

class NavigateToCategoryAction(
    val args: Bundle,
    val fragment: FamilyOnBoardFragment
) :
    Function3<Int, String, String, Unit> {
    override fun invoke(index: Int, path: String, catName: String) {
        // The same Bundle is reused on every call, so each tap overwrites "path" and "catName",
        // and the index argument is not used.
        args.apply {
            putString("path", path)
            putString("catName", catName)
        }
        val navController = NavHostFragment.findNavController(fragment)
        val activity = fragment.requireActivity()
        navController.navigate(R.id.action_familyOnBoardFragment_to_fourDummyFragment, args)
        // The ad request is made only after the navigation call, using the fragment's activity.
        AppUtils.adsBridge.showAd(activity, InHouseAdHelper(14))
    }
}
