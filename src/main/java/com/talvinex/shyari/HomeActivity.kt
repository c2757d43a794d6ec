/*
 * Runs the home screen: a navigation host inside a drawer layout, with the toolbar as action bar,
 * a native ad slot, and drawer handlers that either navigate inside the host or start other
 * activities. onCreate asks for one runtime permission, inflates the binding, ties the action bar
 * to the NavController and then fills or hides the ad container depending on
 * RewardedAdManager.enabled. The binding and navController fields are set in onCreate and read by
 * every later callback and handler, so none of them may run before it. Back presses on
 * nav_full_screen close the drawer or lead to an exit dialog; elsewhere they pop the back stack.
 */
package com.talvinex.shyari

import app.ads.AdsHandler
import app.ads2.AdsBridge
import app.ads2.RewardedAdManager
import app.home.HomeClickListener
import app.home.ToolbarNavListener
import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sm.family.pelratec.LayerMainctivity
import com.sm.family.pelratec.layerSavedItems.LayerSavedActivity
import databinding.HomeBinding
import ads.container.LogSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeActivity : AppCompatActivity() {
    /**
     * Public and lateinit, so reading it before onCreate assigns it throws; onBackPressed declares
     * a local binding that hides this one inside its dialog branch.
     */
    lateinit var binding: HomeBinding
    /**
     * Assigned in onCreate and assigned again in onResume from the same nav_host_home fragment.
     */
    private lateinit var navController: NavController
    /**
     * Registered as a field initializer, which is early enough, since registerForActivityResult
     * must be called before the activity is started; a denial opens
     * showCreateCardPermissionDialog.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                Toast.makeText(this, "Notification permission is Granted", Toast.LENGTH_SHORT).show()
            } else {
                showCreateCardPermissionDialog()
            }
        }

    /**
     * Same shape as the notification launcher, but a denial opens showStoragePermissionDialog.
     */
    private val storagePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            Toast.makeText(this, "Storage Permission Granted", Toast.LENGTH_SHORT).show()
        } else {
            showStoragePermissionDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Notifications are asked for on API 33 and above; below it, the storage (gallery) permission.
        if( checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED ){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // launch returns at once; the answer reaches the callback above later, after
                // onCreate has finished the setup below.
                notificationPermissionLauncher.launch(
                    Manifest.permission.POST_NOTIFICATIONS
                )
            } else {
                storagePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }

        binding = HomeBinding.inflate(layoutInflater)
        // Red status bar; the next line asks for dark status bar icons, which are meant for a
        // light bar background.
        window.statusBarColor = ContextCompat.getColor(this, R.color.red)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true

        setContentView(binding.root)
        setSupportActionBar(binding.appBarHolder.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Up arrow on, home logo off, so the toolbar's navigation icon is the only thing at its
        // start.
        supportActionBar?.setDisplayShowHomeEnabled(false)
        // The cast throws if the layout has no fragment with id nav_host_home.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_home) as NavHostFragment
        navController = navHostFragment.navController
        // From here the action bar title and up arrow follow the current destination.
        NavigationUI.setupActionBarWithNavController(this, navController)

         // Must come after setSupportActionBar, which wires the navigation icon itself. Assigning
         // here replaces that: on the home destination the icon opens the drawer, elsewhere it
         // navigates up. The icon, the toolbar and the drawer lock follow the destination.
         binding.appBarHolder.toolbar.root.setNavigationOnClickListener(HomeClickListener(this, 0))
        // Two listeners are added, with arguments 0 and 1, and each receives every destination
        // change.
        navController.addOnDestinationChangedListener(ToolbarNavListener(this, 0))
        navController.addOnDestinationChangedListener(ToolbarNavListener(this, 1))

        val nativeAdContainer = binding.contentHolder.adContainer
        // If ads are enabled but nativeViewFactory is null, the container stays visible and empty.
        if(RewardedAdManager.enabled){
            val nativeViewFactory = AdsHandler.nativeViewFactory
            if(nativeViewFactory!=null){
                nativeAdContainer.removeAllViews()

                // getDimension returns pixels as a float, and toInt truncates them; for example,
                // 300dp at density 2.625 gives 787.5f, which becomes 787.
                val params = nativeAdContainer.layoutParams
                params.width = nativeAdContainer.context.resources.getDimension(R.dimen.iab_medium_rectangle_width).toInt()
                params.height = nativeAdContainer.context.resources.getDimension(R.dimen.iab_medium_rectangle_height).toInt()
                nativeAdContainer.layoutParams = params

                // Dispatchers.Main posts the block, so loadNativeAdView runs on the UI thread
                // after onCreate returns.
                CoroutineScope(Dispatchers.Main).launch {
                    nativeViewFactory.loadNativeAdView(this@HomeActivity, nativeAdContainer)
                }
            }
        }else{
            // GONE also frees the container's layout space.
            nativeAdContainer.visibility = View.GONE
        }
    }

    override fun onResume() {
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        if (network != null) {
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            if (capabilities != null) {
                val isWifi = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                if (isWifi) {
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    // Mobile data is active
                }
            }
        }
        // NavController calls a newly added listener right away for the current destination, so
        // the app bar visibility is set as soon as the activity resumes.
        navController.addOnDestinationChangedListener { _, destination, bundle ->
            if(destination.id==R.id.nav_turn_on_data ){
                binding.appBarHolder.root.visibility = View.GONE;
            } else {
                binding.appBarHolder.root.visibility = View.VISIBLE;
            }
        }
        super.onResume()
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_home) as NavHostFragment
        navController = navHostFragment.navController
        navController.addOnDestinationChangedListener { _, destination, bundle ->
           if(destination.id == R.id.nav_turn_on_data){
               binding.appBarHolder.root.visibility = View.GONE
           } else {
               binding.appBarHolder.root.visibility = View.VISIBLE
           }
        }
    }

    override fun onBackPressed() {
        // This local controller, found by view id, hides the field inside this method.
        val navController = this.findNavController(R.id.nav_host_home)
        val currentDestination = navController.currentDestination
        if (currentDestination!=null && currentDestination.id == R.id.nav_full_screen) {
            // The drawer is on the left edge; the first back press only closes it.
            if (binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                binding.drawerLayout.closeDrawer(Gravity.LEFT)
            } else {
                val dialog = Dialog(this, R.style.Theme_NoTitleDialog)
                // This local binding is for the exit dialog and hides the activity's binding for
                // the rest of the branch.
                val binding = LogSettings.inflate(layoutInflater)
                dialog.setContentView(binding.root)
                RewardedAdManager.showAdInLayout(this, binding.frame)
                // The buttons are wired and the dialog shown only when this callback runs; until
                // it does, the back press shows nothing but the ad in frame.
                RewardedAdManager.showRewardedAd(this){ _, _ ->
                    binding.btnCancel.setOnClickListener { dialog.dismiss() }
                    binding.btnExit.setOnClickListener {
                        dialog.dismiss()
                        // Dismiss first, then finish, so the dialog is not left attached to a
                        // finishing window.
                        finish()
                    }
                    dialog.show()
                }
                return
            }

        } else {
            // super.onBackPressed is never called, so the default back handling does not run here.
            AdsHandler.showReviewPopup(this)
            navController.popBackStack()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to the default up handling only when the controller has nowhere to go up to.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    /**
     * The View parameter fits the public fun(View) signature that android:onClick handlers need,
     * as in the drawer handlers below.
     */
    fun savedItems(view: View) {
        navController.navigate(R.id.nav_saved_items)
        binding.drawerLayout.closeDrawer(Gravity.LEFT)
    }
    /** Drawer: the family photo frames (their categories, or all frame groups) and the saved ones. */
    fun familyFrames(view: View) = openFromDrawer(Intent(this, LayerMainctivity::class.java))

    /**
     * Differs from familyFrames only by the data URI, which LayerMainctivity can read from its
     * intent.
     */
    fun allFamilyFrames(view: View) =
        openFromDrawer(Intent(this, LayerMainctivity::class.java).setData(Uri.parse("family://frames/all")))

    fun savedFamilyFrames(view: View) = openFromDrawer(Intent(this, LayerSavedActivity::class.java))

    /** Closed as savedItems closes it, so the drawer does not cover the home on return. */
    private fun openFromDrawer(intent: Intent) {
        startActivity(intent)
        binding.drawerLayout.closeDrawer(Gravity.LEFT)
    }

    fun moreApps(view: View) {
        // The store listing query comes from the more_apps string resource.
        AdsBridge.getInstance().moreApps(this, getString(R.string.more_apps))
    }

    fun rateUs(view: View) {
        AdsBridge.getInstance().rate(this)
    }

    fun shareApp(view: View) {
        AdsBridge.getInstance().share(this)
    }

    fun pp(view: View) {
        // The pp string resource is passed with the activity to the bridge.
        AdsBridge.getInstance().pp(this, getString(R.string.pp))
    }

    fun showStoragePermissionDialog() {
        // Both buttons only dismiss the dialog, because the positive lambda is empty.
        MaterialAlertDialogBuilder(this)
            .setTitle("Storage Permission")
            .setMessage("Storage permission is required, Please allow storage permission from setting")
            .setPositiveButton("Ok") { dialogInterface: DialogInterface, which ->
            }
            .setNegativeButton("Cancel", null)
            .show()
    }
    fun showCreateCardPermissionDialog() {
        // Opened when the notification permission request is denied; both buttons just dismiss it.
        MaterialAlertDialogBuilder(this)
            .setTitle("Alert")
            .setMessage("Storage permission is required, to create card")
            .setPositiveButton("Ok") { dialogInterface: DialogInterface, which ->
            }
            .setNegativeButton("Cancel", null)
            .show()
    }
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
