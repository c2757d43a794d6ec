/*
 * Defers a navigation until an ad callback fires. The shown flag is ignored, so it navigates
 * whether or not the ad appeared.
 */
package app.ads2

import android.os.Bundle
import androidx.navigation.NavController

/**
 * A navigation step to run once an ad is done: opens the destination with the bundle.
 */
class NavAction(
    private val navController: NavController,
    private val destination: Int,
    private val bundle: Bundle?
) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) = navController.navigate(destination, bundle)
}
