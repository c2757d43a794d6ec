/*
 * Handles a click in one of four ways chosen by kind. Kind 0 opens the start drawer on the
 * full-screen destination or otherwise navigates up. Kind 1 closes the activity's task. Kind 2
 * shows an interstitial ad and any other kind a rewarded ad, both through the AdsBridge singleton.
 */
package app.home

import app.ads2.AdsBridge
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.Navigation
import com.talvinex.shyari.HomeActivity
import com.talvinex.shyari.R

class HomeClickListener(val activity: HomeActivity, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val navController = Navigation.findNavController(activity, R.id.nav_host_home)
                val destination = navController.currentDestination
                // With no current destination, or any destination other than the home one, this
                // navigates up instead of opening the drawer.
                if (destination != null && destination.id == R.id.nav_full_screen) {
                    activity.binding.drawerLayout.openDrawer(GravityCompat.START)
                } else {
                    navController.navigateUp()
                }
            }

            1 -> {
                // finishAffinity finishes this activity and every activity below it in the current
                // task that shares its affinity.
                activity.finishAffinity()
            }

            2 -> {
                AdsBridge.getInstance().showInterstitial(activity)
            }

            else -> {
                // Any kind other than 0, 1 or 2 lands here, so an unknown kind shows a rewarded ad
                // instead of doing nothing.
                AdsBridge.getInstance().showRewarded(activity)
            }
        }
    }
}
