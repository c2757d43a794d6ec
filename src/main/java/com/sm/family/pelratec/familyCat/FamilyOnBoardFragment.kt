/*
 * Builds this fragment's view. It inflates the layout, puts a banner ad into its container, and
 * attaches a MultiTypeAdapter whose action holds a fresh empty Bundle and this fragment. It then
 * asks the activity-scoped ViewModelOwner to update and observes its categories. Because the view
 * model comes from requireActivity(), it and its data outlive this fragment and are shared with
 * other fragments of the same activity.
 */
package com.sm.family.pelratec.familyCat

import databinding.FamilyOnBoardBinding
import app.api.ViewModelOwner
import app.home.adapter.LiveDataObserverHandler
import app.home.adapter.MultiTypeAdapter
import app.home.adapter.NavigateToCategoryAction
import app.util.AppUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class FamilyOnBoardFragment : Fragment() {

    private lateinit var familyCatViewModel: ViewModelOwner
    lateinit var familyOnBoardAdapter: MultiTypeAdapter
    val items = ArrayList<Any>()
    lateinit var binding: FamilyOnBoardBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FamilyOnBoardBinding.inflate(layoutInflater, container, false)

        AppUtils.adsBridge.showBanner(requireActivity(), binding.adContainer)

        val bundle = Bundle()

        familyOnBoardAdapter = MultiTypeAdapter(NavigateToCategoryAction(bundle, this))
        binding.recyclerView.adapter = familyOnBoardAdapter

        familyCatViewModel =
            ViewModelProvider(requireActivity())[ViewModelOwner::class.java]

        // This runs on every onCreateView, so each re-created view asks for an update again.
        familyCatViewModel.updateFamilyCat()

        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed. A
        // re-created view therefore adds no second observer to the shared LiveData.
        familyCatViewModel.categories.observe(viewLifecycleOwner, LiveDataObserverHandler(this, 0))

        return binding.root
    }
}
