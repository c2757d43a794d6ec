package app.home

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import appbar.AppBarBinding
import com.google.android.material.appbar.MaterialToolbar
import com.talvinex.shyari.HomeActivity
import com.talvinex.shyari.R
import com.sm.family.pelratec.LayerMainctivity
import navigation.NavController
import navigation.NavDestination
import navigation.OnDestinationChangedListener
import toolbar.ToolbarBinding

/**
 * Kinds 0 and 1 cast activity to HomeActivity and other kinds cast it to LayerMainctivity. A
 * mismatched activity throws ClassCastException.
 */
class ToolbarNavListener(val activity: AppCompatActivity, val kind: Int) :
    OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, bundle: Bundle?) {
        when (kind) {
            0 -> {
                val act: HomeActivity = activity as HomeActivity
                // On mainFragment only the icon changes, to the menu icon, and visibility is left
                // as it was. Splash hides the toolbar. Every other destination shows it again with
                // a back icon.
                if (destination.impl.id == R.id.mainFragment) {
                    (((act.binding.appBar as AppBarBinding).target as ToolbarBinding).target as MaterialToolbar)
                        .setNavigationIcon(R.drawable.ic_tab_humberger)
                } else if (destination.impl.id == R.id.splashFragment) {
                    (((act.binding.appBar as AppBarBinding).target as ToolbarBinding).target as MaterialToolbar)
                        .setVisibility(View.GONE)
                } else {
                    (((act.binding.appBar as AppBarBinding).target as ToolbarBinding).target as MaterialToolbar)
                        .setVisibility(View.VISIBLE)
                    (((act.binding.appBar as AppBarBinding).target as ToolbarBinding).target as MaterialToolbar)
                        .setNavigationIcon(R.drawable.ic_nav_backic)
                }
            }

            1 -> {
                val act: HomeActivity = activity as HomeActivity
                // The drawer can be opened only on mainFragment. Everywhere else it is locked
                // closed.
                if (destination.impl.id != R.id.mainFragment) {
                    (act.binding.drawerLayout as DrawerLayout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                } else {
                    (act.binding.drawerLayout as DrawerLayout).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                }
            }

            else -> {
                val act: LayerMainctivity = activity as LayerMainctivity
                // Splash keeps whatever title was set before. Other destinations take their title
                // from the navigation label, even when that label is null.
                if (destination.impl.id == R.id.splash) {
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
