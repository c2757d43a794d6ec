/*
 * Shows one category's list screen. The category path and name come from the fragment arguments.
 * The list uses a MultiTypeAdapter whose clicks go to a CategoryClickHandler. Loading is handed to
 * two helpers launched in coroutines, each given this fragment so it can reach binding, the
 * adapter and viewModel.
 */
package com.sm.family.pelratec.fragments

import app.home.adapter.MultiTypeAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.util.AppUtils
import app.family.layer.CategoryClickHandler
import app.family.layer.HomeLifecycleStarter
import app.family.layer.HomeWelcomeLoader
import databinding.HomeFragmentBinding
import kotlinx.coroutines.launch
import app.layer.ServiceLocator
import viewmodel.WelcomeViewModel
import kotlin.jvm.internal.Ref

class FamilyLayerHomeFragment : Fragment() {
    lateinit var binding: HomeFragmentBinding
    lateinit var familyMainAdapter: MultiTypeAdapter
    val viewModel: WelcomeViewModel by viewModels { ServiceLocator.homeViewModelFactory() }
    var path = ""
    var catName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing "path" or "catName" argument becomes the text "null", because toString() is
        // called on the nullable result.
        path = arguments?.getString("path").toString()
        catName = arguments?.getString("catName").toString()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeFragmentBinding.inflate(layoutInflater, container, false)
        AppUtils.adsBridge.loadBanner(requireActivity(), binding.layout)
        familyMainAdapter = MultiTypeAdapter(CategoryClickHandler(Ref.ObjectRef<Bundle>().apply { element = Bundle() }, this, 0))
        binding.recyclerView.adapter = familyMainAdapter

        // This job lives in the fragment's scope and keeps running after the view is destroyed,
        // while the next one is cancelled with the view; both start at once on the main thread and
        // run up to their first suspension.
        lifecycleScope.launch { HomeWelcomeLoader()(this@FamilyLayerHomeFragment) }
        viewLifecycleOwner.lifecycleScope.launch { HomeLifecycleStarter()(this@FamilyLayerHomeFragment) }
        return binding.root
    }

    /**
     * Throws unless the host is an AppCompatActivity that has an action bar.
     */
    override fun onResume() {
        (activity as AppCompatActivity).supportActionBar!!.title = catName

        super.onResume()
    }
}
