/*
 * Shows a list of five designs filled with the user's profile saved in the "DailyWishes"
 * preferences. onCreate stores the category from the "catName" argument. onCreateView asks
 * BackgroundViewModel to fetch data for that category's background path and observes the result
 * with a handler bound to this fragment. It then builds five ListItemModel entries, numbered 1 to
 * 5, that share the same name, company, mobile, website and profile values, and hands a copy of
 * them to a MultiViewAdapter.
 */
package com.talvinex.shyari.photoOnCards

import app.filter.ui.MultiViewAdapter
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import model.ListItemModel
import app.nav.NavSetupTask
import app.home.adapter.LiveDataObserverHandler as ResourceObserverHandler
import viewbinding.MainFragmentBinding
import viewmodel.BackgroundViewModel

class CardPhotoListFragment : Fragment() {
     var categoryName = ""
    lateinit var binding: MainFragmentBinding
    val prefsName = "DailyWishes"
    val designItems = ArrayList<Any>()
    lateinit var verticalDesignAdapter : MultiViewAdapter
    val pendingItems = ArrayList<Any>()
    var storagePath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        categoryName = arguments?.getString("catName", "").toString()
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MainFragmentBinding.inflate(layoutInflater,container,false)
        storagePath = "/${categoryName}/background"
        // Reading .value runs the initializer at once, so the cast happens here and throws if the
        // result is not a BackgroundViewModel.
        val viewModel = lazy(NavSetupTask(this, 1)).value as BackgroundViewModel
        viewModel.fetchAllData(storagePath)
        viewModel.receiveData().observe(viewLifecycleOwner, ResourceObserverHandler(this, 2))
        // The fragment, and so designItems, can outlive its view; clearing stops a recreated view
        // from adding five more entries.
        designItems.clear()
        val preferences = requireContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        // Each preference falls back to an empty string when its key is absent.
        val userName = preferences.getString("U_NAME", "")
        val companyName = preferences.getString("U_CNAME", "")
        val phoneNumber = preferences.getString("U_MOBILE", "")
        val websiteUrl = preferences.getString("U_WEBNAME", "")
        val profileUri = Uri.parse(preferences.getString("U_PROFILE", ""))
        // Only the leading number, 1 through 5, differs between these entries.
        designItems.add(ListItemModel(1, userName, companyName, phoneNumber, websiteUrl, profileUri))
        designItems.add(ListItemModel(2, userName, companyName, phoneNumber, websiteUrl, profileUri))
        designItems.add(ListItemModel(3, userName, companyName, phoneNumber, websiteUrl, profileUri))
        designItems.add(ListItemModel(4, userName, companyName, phoneNumber, websiteUrl, profileUri))
        designItems.add(ListItemModel(5, userName, companyName, phoneNumber, websiteUrl, profileUri))

        verticalDesignAdapter = MultiViewAdapter(3)
        // Passing a new ArrayList keeps later changes to designItems away from the adapter's list.
        verticalDesignAdapter.items = ArrayList(designItems)

        // Hidden at once, since these entries are built locally and do not wait for the fetch.
        binding.progressBar.visibility = View.GONE
        binding.recyclerView.adapter = verticalDesignAdapter

        return binding.root
    }
}
