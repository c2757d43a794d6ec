/*
 * Builds the home screen. onCreateView inflates the binding and starts a fade animation, and
 * onViewCreated then reads that binding. It shows or hides a native ad container, attaches
 * adapters with click handlers to three recycler views, and wires the header views to click
 * listeners. It asks the activity-scoped view model for the main data only when the active network
 * is on Wi-Fi or cellular, and otherwise shows a toast. The search item in the options menu starts
 * navigation from a main-dispatcher coroutine.
 */
package com.talvinex.shyari.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.google.firebase.analytics.FirebaseAnalytics
import com.talvinex.shyari.R
import databinding.HomeBinding
import app.ads.AdsHandler
import app.ads2.RewardedAdManager
import app.bitmap.ActionHandler
import app.home.adapter.MultiTypeAdapter
import app.components.ComponentFactory as BannerAdapter
import app.storage.StorageRefHolder
import app.viewmodel.MainViewModel
import app.home.clicks.CategoryClickHandler
import app.home.clicks.HomeClickListener
import app.home.clicks.HomeNavigationCoroutine
import navigation.NavigationClickListener
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList

class HomeFragment : Fragment() {

    /**
     * activityViewModels returns the MainViewModel owned by the host activity, so other fragments
     * in that activity share the same instance and its data.
     */
    private val viewModel: MainViewModel by activityViewModels()

    /**
     * Assigned in onCreateView and read in onViewCreated; reading it before onCreateView runs
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: HomeBinding
    lateinit var listAdapter: MultiTypeAdapter
    lateinit var bannerAdapter: BannerAdapter
    lateinit var categoryAdapter: MultiTypeAdapter
    private lateinit var analytics: FirebaseAnalytics


    private val cachedItems = ArrayList<Any>()
    private val pendingItems = ArrayList<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu is never invoked, so the search
        // item would not appear.
        setHasOptionsMenu(true)

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.home_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the search item is handled here; every item, search included, still returns the
        // superclass result.
        if (item.itemId == R.id.navigation_search) {
            CoroutineScope(Dispatchers.Main).launch {
                HomeNavigationCoroutine(this@HomeFragment).openSearch()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = HomeBinding.inflate(layoutInflater, container, false)

        analytics = FirebaseAnalytics.getInstance(requireContext())

        val fadeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in_out)
        binding.textView4.startAnimation(fadeAnimation)

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val  activity = requireActivity()

        val ads = binding.linearLayout
        // GONE rather than INVISIBLE, so a disabled ad container takes no layout space.
        if (!RewardedAdManager.enabled) {
            ads.visibility = View.GONE

        } else {
            ads.visibility = View.VISIBLE

            AdsHandler.attachNativeAd(activity, ads)
        }
        // One Bundle is shared by all four CategoryClickHandler instances, which differ only by
        // the integer 0 to 3 passed with the fragment.
        val bundle = Bundle()

        listAdapter =  MultiTypeAdapter(binding.recyclerView3, CategoryClickHandler(bundle,this,2))
        binding.recyclerView3.adapter = listAdapter

        bannerAdapter = BannerAdapter(clickHandler = CategoryClickHandler(bundle,this,3))
        binding.recyclerView2.adapter = bannerAdapter

        val storage = StorageRefHolder(clickHandler = CategoryClickHandler(bundle,this,0))

        categoryAdapter = MultiTypeAdapter(clickHandler = CategoryClickHandler(bundle,this,1))
        binding.recyclerView1.adapter = categoryAdapter



        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Check if connected to Wi-Fi or mobile data
        val network = connectivityManager.activeNetwork
        // activeNetwork is null when there is no default network; the let skips the capability
        // lookup and leaves networkCapabilities null, which takes the else branch.
        val networkCapabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }

        // Only Wi-Fi or cellular transports count, so a network reporting only another transport,
        // such as Ethernet, is treated as offline.
        if (networkCapabilities != null && (
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    )
        ) {

            // Formats the current date as year-month-day in the default locale and time zone, and
            // passes it to the ActionHandler below.
            val today = SimpleDateFormat("yyyy-MM-dd").format(Date())

            // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
            // so a recreated view registers a fresh ActionHandler without stacking callbacks.
            viewModel.getMainData().observe(viewLifecycleOwner,
                Observer(ActionHandler(4,this@HomeFragment,today))
            )


        } else {
            // In this branch the main data is never requested for this view instance; only the
            // toast is shown.
            Toast.makeText(requireContext(), "check your internet!!!", Toast.LENGTH_SHORT)
                .show()
        }

        // A bundle separate from the adapters' one, shared by the header listeners; the first six
        // are told apart by the indices 0 to 5.
        val clickBundle = Bundle()


        binding.imageView4.setOnClickListener(HomeClickListener(clickBundle,this,0))

        binding.imageView1.setOnClickListener(HomeClickListener(clickBundle,this,1))

        binding.imageView2.setOnClickListener(HomeClickListener(clickBundle,this,2))

        binding.imageView3.setOnClickListener(HomeClickListener(clickBundle,this,3))

        binding.textView1.setOnClickListener(HomeClickListener(clickBundle,this,4))

        binding.textView2.setOnClickListener(HomeClickListener(clickBundle,this,5))

        // Uses the other HomeClickListener constructor, which takes the fragment first and no
        // index.
        binding.textView3.setOnClickListener(HomeClickListener(this,clickBundle))

        binding.frameLayout.setOnClickListener(NavigationClickListener(this, 2))


        super.onViewCreated(view, savedInstanceState)
    }

}
