/*
 * Reacts to navigation destination changes in one of three ways chosen by kind. Kind 0 adjusts the
 * toolbar's visibility and icon, and kind 1 locks or unlocks the drawer. Both cast the activity to
 * HomeActivity and reach these views through its binding, so the two listeners can be registered
 * side by side. Any other kind casts to LayerMainctivity and updates that activity's own toolbar.
 * The activity passed in must match the kind, because each branch casts it without a check.
 */
package app.home

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.appbar.MaterialToolbar
import com.talvinex.shyari.HomeActivity
import com.talvinex.shyari.R
import com.sm.family.pelratec.LayerMainctivity
import androidx.navigation.NavController
import androidx.navigation.NavController.OnDestinationChangedListener
import androidx.navigation.NavDestination

class ToolbarNavListener(val activity: AppCompatActivity, val kind: Int) :
    OnDestinationChangedListener {
    /**
     * Runs after each destination change; no branch reads controller or bundle, only the new
     * destination's id and label.
     */
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, bundle: Bundle?) {
        when (kind) {
            0 -> {
                val act: HomeActivity = activity as HomeActivity
                // On the home destination only the icon changes, to the menu icon, and visibility
                // is left as it was. The turn-on-data screen hides the toolbar. Every other
                // destination shows it again with a back icon.
                if (destination.id == R.id.nav_full_screen) {
                    (act.binding.appBarHolder.toolbar.root as MaterialToolbar)
                        .setNavigationIcon(R.drawable.ic_tab_humberger)
                } else if (destination.id == R.id.nav_turn_on_data) {
                    (act.binding.appBarHolder.toolbar.root as MaterialToolbar)
                        .setVisibility(View.GONE)
                } else {
                    (act.binding.appBarHolder.toolbar.root as MaterialToolbar)
                        .setVisibility(View.VISIBLE)
                    (act.binding.appBarHolder.toolbar.root as MaterialToolbar)
                        .setNavigationIcon(R.drawable.ic_nav_backic)
                }
            }

            1 -> {
                val act: HomeActivity = activity as HomeActivity
                // The drawer can be opened only on the home destination. Everywhere else it is
                // locked closed.
                if (destination.id != R.id.nav_full_screen) {
                    act.binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                } else {
                    act.binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                }
            }

            else -> {
                val act: LayerMainctivity = activity as LayerMainctivity
                // On the splash destination the toolbar is made visible and its title is left as
                // it was. On every other destination it takes the destination's label as its title
                // and keeps its current visibility. Both cases set the same back icon.
                if (destination.id == R.id.splash) {
                    (act.binding.toolbar as MaterialToolbar).setVisibility(View.VISIBLE)
                    (act.binding.toolbar as MaterialToolbar).setNavigationIcon(R.drawable.ic_toolbar_back)
                } else {
                    (act.binding.toolbar as MaterialToolbar).setTitle(destination.label)
                    (act.binding.toolbar as MaterialToolbar).setNavigationIcon(R.drawable.ic_toolbar_back)
                }
            }
        }
    }

}
