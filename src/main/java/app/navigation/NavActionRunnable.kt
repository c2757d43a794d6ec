/*
 * When invoked, navigates to destination with bundle whatever the shown flag, so a step gated by
 * showInterstitial always proceeds.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavController

/**
 * kind 7: a navigation step run after the rewarded gate, with its result.
 */
class NavActionRunnable(
    private val destination: Int,
    private val navController: NavController,
    private val bundle: Bundle?,
    private val kind: Int
) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) = navController.navigate(destination, bundle)
}
