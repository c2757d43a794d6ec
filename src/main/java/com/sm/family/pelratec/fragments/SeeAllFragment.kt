/*
 * Lists all frames of one category and leads into the editor. onCreate reads the category
 * position, name and path from the arguments. onCreateView inflates the layout with a banner,
 * gives the adapter an empty list, starts a load job and a view-scoped coroutine, and sets a
 * FrameLambda as the adapter's owner. Image picking and cropping return through two launchers
 * handled by SeeAllCropResultHandler. Once the background is removed, onDataBrbgRemovePass stores
 * a FramePreviewModel in the activity-scoped AlFrameTempleteViewModel and navigates to the editor
 * with the path and the position.
 */
package com.sm.family.pelratec.fragments

import app.template.adapter.MultiTypeAdapter
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.util.AppUtils
import app.family.layer.SeeAllCropResultHandler
import app.family.layer.FrameLambda
import app.family.layer.SeeAllLifecycleCoroutine
import app.family.layer.SeeAllLoadJob
import com.sm.family.pelratec.R
import com.sm.family.pelratec.command.AlFrameTempleteViewModel
import com.sm.family.pelratec.model.FramePreviewModel
import databinding.HomeFragmentBinding
import app.inhouse.InHouseAdHelper
import kotlinx.coroutines.launch
import app.imagecrop.BackgroundRemoveListener as BgRemoveListener
import app.layer.ServiceLocator
import transform.DebugLogger
import viewmodel.WelcomeViewModel

class SeeAllFragment : Fragment(), BgRemoveListener {
    lateinit var binding: HomeFragmentBinding
    var path = ""
    var selectedCatPosition: Int? = null
    var catName: String? = null
    var backgroundUrl: String? = null
    var foregroundUrl: String? = null
    val viewModel: WelcomeViewModel by viewModels { ServiceLocator.seeAllViewModelFactory() }
    lateinit var alFrameSeeAllAdapter: MultiTypeAdapter
    lateinit var alFrameTempleteViewModel: AlFrameTempleteViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let {
            // Bundle.getInt returns 0 for a missing key, so whenever arguments exist this value is
            // never null; it stays null only when the fragment has no arguments at all.
            selectedCatPosition = it.getInt("polisiton_of_frameCAt")
            it.getString(ARG_PARAM1)
            catName = it.getString("catName")
            // A missing "path" becomes the text "null" through toString().
            path = it.getString("path").toString()

        }

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeFragmentBinding.inflate(layoutInflater, container, false)
        AppUtils.adsBridge.loadBanner(requireActivity(), binding.layout)
        alFrameSeeAllAdapter = MultiTypeAdapter(requireContext())
        // The adapter holds an empty list before any loading starts.
        alFrameSeeAllAdapter.items = ArrayList<Any?>()

        alFrameTempleteViewModel = requireActivity().let {
            ViewModelProvider(
                it
            )[AlFrameTempleteViewModel::class.java]
        }
        // lifecycleScope runs on Dispatchers.Main.immediate, so this job starts at once, before
        // the adapter is attached below, and it keeps running after the view is destroyed.
        lifecycleScope.launch { SeeAllLoadJob().invoke(this@SeeAllFragment) }

        // Tied to the view's lifecycle, so this work is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { SeeAllLifecycleCoroutine(this@SeeAllFragment) }
        binding.recyclerView.adapter = alFrameSeeAllAdapter
        alFrameSeeAllAdapter.owner = FrameLambda(this, 1)
        return binding.root
    }


    companion object {
        private const val ARG_PARAM1 = "param1"

        private const val TAG = "FrameSeeAllFragmentScreen"
    }

    /**
     * Created during construction, before the fragment is created, as registerForActivityResult
     * requires; the two launchers differ only in the 0 or 1 passed to SeeAllCropResultHandler.
     */
    val pickImageLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SeeAllCropResultHandler(this, 0)
    )


    val cropImageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SeeAllCropResultHandler(this, 1))

    val logger: DebugLogger = DebugLogger(12)


    override fun onDataBrbgRemovePass(bgRemoveBitmap: Bitmap) {

        val frameModel =
            FramePreviewModel(backgroundUrl, bgRemoveBitmap, foregroundUrl)
        alFrameTempleteViewModel.frameModelData.value = frameModel
        Log.d(TAG, "onDataBrbgRemovePass :$frameModel")

        val bundle = Bundle()
        // The category path read in onCreate is passed on to the editor along with the position.
        bundle.putString("path", path)

        selectedCatPosition?.let { bundle.putInt("KEY_CATPOsiton", it) }

        val navController = findNavController()
        val fragmentActivity = requireActivity()
        navController.navigate(R.id.editorPhotoViewFragment, bundle)
        AppUtils.adsBridge.showInterstitial(fragmentActivity, InHouseAdHelper(14))
    }

    /**
     * Sets the action bar title to catName, which can be null, each time the screen resumes; the
     * cast and the !! throw unless the host is an AppCompatActivity with an action bar.
     */
    override fun onResume() {
        (activity as AppCompatActivity).supportActionBar!!.title = catName
        super.onResume()
    }

}
