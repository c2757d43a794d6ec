/*
 * Sets up the main screen: it inflates the layer_ layout by hand, fails at once if the toolbar is
 * missing, and installs that toolbar as the action bar. It then connects the action bar to the
 * navigation controller of navHostFragment. The toolbar's navigation click goes to a
 * ClickDispatcher, and a ToolbarNavListener follows destination changes only while the activity is
 * resumed. onCreate must assign navController before onResume runs.
 */
package com.sm.family.pelratec

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.appbar.MaterialToolbar
import androidx.navigation.ui.NavigationUI
import androidx.viewbinding.ViewBindings
import layouts.LayerBinding
import app.home.ToolbarNavListener
import shared.ClickDispatcher


class LayerMainctivity : AppCompatActivity() {
    lateinit var binding: LayerBinding
    lateinit var navController: NavHostController
    companion object {
        const val DEFAULT_INDEX = 0
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated with no parent, and this same root is later passed to
        // setContentView.
        val decorView = layoutInflater.inflate(R.layout.layer_, null, false)
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(decorView, R.id.toolbar)
        // The error names the missing view's resource name instead of failing later at the casts.
        if (toolbar == null) {
            val resourceName = decorView.resources.getResourceName(R.id.toolbar)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = LayerBinding().apply {
            this.toolbar = toolbar
        }

        // Set the content view using the root view
        setContentView(decorView)

        // Set up the Toolbar
        setSupportActionBar(binding.toolbar as MaterialToolbar)

        (binding.toolbar as MaterialToolbar).setNavigationOnClickListener(ClickDispatcher(this, 17))

        // Initialize Navigation
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // findFragmentById gives null if navHostFragment is not in the layout, and the non-null
        // cast then throws.
        navController = navHostFragment.navController as NavHostController

        // This works only because setSupportActionBar ran first, so an action bar already exists.
        NavigationUI.setupActionBarWithNavController(this, navController)
    }

    /**
     * One instance is kept, so the remove in onPause matches the add in onResume.
     */
    private val toolbarNavListener = ToolbarNavListener(this, 2)

    override fun onResume() {
        // Registers the listener on every resume and onPause removes it again. This relies on
        // onCreate having set the lateinit navController first.
        navController.addOnDestinationChangedListener(toolbarNavListener)
        super.onResume()
    }

    override fun onPause() {
        navController.removeOnDestinationChangedListener(toolbarNavListener)
        super.onPause()
    }

}
