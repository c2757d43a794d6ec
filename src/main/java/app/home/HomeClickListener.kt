package app.home

import app.ads2.AdsBridge
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.gms.internal.mlkit_vision_mediapipe.F_2
import com.talvinex.shyari.HomeActivity
import com.talvinex.shyari.R

/**
 * kind 0 opens the drawer or goes up, 1 exits, 2 shows an interstitial, and any other value shows
 * a rewarded ad.
 */
class HomeClickListener(val activity: HomeActivity, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val navController = F_2.w(activity, R.id.nav_host_fragment)
                val destination = navController.impl.currentDestination
                // With no current destination, or any destination other than mainFragment, this
                // navigates up instead of opening the drawer.
                if (destination != null && destination.impl.id == R.id.mainFragment) {
                    (activity.binding.drawerLayout as DrawerLayout).openDrawer(GravityCompat.START)
                } else {
                    navController.navigateUp()
                }
            }

            1 -> {
                // Finishes this activity and every activity below it in the same task.
                activity.finishAffinity()
            }

            2 -> {
                AdsBridge.getInstance().showInterstitial(activity)
            }

            else -> {
                AdsBridge.getInstance().showRewarded(activity)
            }
        }
    }
}
