/*
 * Puts the tapped category's name into the bundle and navigates to the category hub, going through
 * the held interstitial when RewardedAdManager is enabled.
 */
package app.home.clicks

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.ads.AdsHandler
import app.ads2.NavAction
import app.ads2.RewardedAdManager
import com.talvinex.shyari.R
import com.talvinex.shyari.ui.HomeFragment

/**
 * A tap on a category of the home dashboard (its list and its banner strip): the category hub
 * opens for that category, after an interstitial when ads are on.
 */
class CategoryClickHandler(val bundle: Bundle, val fragment: HomeFragment, val kind: Int) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        // p2 must be the category name as a String, or the cast throws.
        bundle.putString("catName", p2 as String)
        val action = NavAction(fragment.findNavController(), R.id.topCategoriesFullScreenFragment, bundle)
        if (RewardedAdManager.enabled) {
            AdsHandler.interstitialHolder?.show(action, fragment.requireActivity())
        } else {
            action.invoke(false)
        }
        // Returns Unit to satisfy the (Any?, Any?) -> Any signature.
        return Unit
    }
}
