/*
 * Shows template categories and carries a photo from picking through to the editor. onCreateView
 * wires the adapter with this fragment as its payload and a CategoryClickHandler as its extra,
 * then starts two loader coroutines. Picked and cropped images come back through two
 * activity-result launchers, both handled by CropResultHandler. When background removal finishes,
 * onDataBrbgRemovePass packs the URLs and the bitmap into a FramePreviewModel, stores it in the
 * activity-scoped AlFrameTempleteViewModel, navigates to the editor and shows an interstitial.
 */
package com.sm.family.pelratec.fragments

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ads.webview.ApiService
import app.util.AppUtils
import app.family.layer.CategoryClickHandler
import app.family.layer.CropResultHandler
import app.family.layer.MainLifecycleStarter
import app.family.layer.MainWelcomeLoader
import app.filter.ui.MultiTypeAdapter as TemplateCategoryAdapter
import com.sm.family.pelratec.R
import com.sm.family.pelratec.command.AlFrameTempleteViewModel
import com.sm.family.pelratec.model.FramePreviewModel
import databinding.MainFragmentBinding
import app.inhouse.InHouseAdHelper
import kotlinx.coroutines.launch
import app.imagecrop.BackgroundRemoveListener as BgRemoveListener
import app.layer.ServiceLocator
import viewmodel.WelcomeViewModel
import kotlin.jvm.internal.Ref

class FamilyLayerMainFragment : Fragment(), BgRemoveListener {
    lateinit var binding: MainFragmentBinding
    lateinit var templateCategoryAdapter: TemplateCategoryAdapter
    lateinit var welComeViewModel: WelcomeViewModel
    /**
     * Stays null unless it is set elsewhere; onDataBrbgRemovePass adds the position to the
     * editor's bundle only when it holds a value.
     */
    var selectedCatPosition: Int? = null
    lateinit var alFrameTempleteViewModel: AlFrameTempleteViewModel
    /**
     * Both URLs start as null and go into the FramePreviewModel as they stand.
     */
    var backgroundUrl: String? = null
    var foregroundUrl: String? = null
    val items = ArrayList<Any?>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = MainFragmentBinding.inflate(layoutInflater, container, false)
        // Built directly rather than through a ViewModelProvider, so each call to onCreateView
        // makes a new instance that only this fragment holds.
        welComeViewModel = WelcomeViewModel(ApiService(ServiceLocator.getRepository()))
        templateCategoryAdapter = TemplateCategoryAdapter(requireContext())
        // Scoped to the host activity, so every fragment of that activity that asks for it gets
        // this same instance.
        alFrameTempleteViewModel = requireActivity().let {
            ViewModelProvider(
                it
            )[AlFrameTempleteViewModel::class.java]
        }
        binding.progressBar.visibility = View.VISIBLE
        binding.recyclerView.adapter = templateCategoryAdapter
        templateCategoryAdapter.payload = this
        templateCategoryAdapter.extra = CategoryClickHandler(this, Ref.ObjectRef<Bundle>().apply { element = Bundle() })
        // The first job runs in the fragment's scope and survives when the view is destroyed; the
        // second is cancelled when the view goes away.
        lifecycleScope.launch { MainWelcomeLoader()(this@FamilyLayerMainFragment) }
        viewLifecycleOwner.lifecycleScope.launch { MainLifecycleStarter()(this@FamilyLayerMainFragment) }
        return binding.root
    }

    /**
     * Registered as a property initializer, which runs while the fragment is constructed and
     * before it is created, as registerForActivityResult requires. Both launchers pass results to
     * CropResultHandler; they differ only in its second argument, 0 or 1.
     */
    val pickImageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CropResultHandler(this, 0))

    val cropImageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CropResultHandler(this, 1))

    override fun onDataBrbgRemovePass(bgRemoveBitmap: Bitmap) {
        val frameModel =
            FramePreviewModel(backgroundUrl, bgRemoveBitmap, foregroundUrl)
        // The model is stored before navigate is called, so the shared view model already holds it
        // when the editor destination starts.
        alFrameTempleteViewModel.frameModelData.value = frameModel
        val bundle = Bundle()
        // The groups here come from the base address, which the editor reads its templates from.
        bundle.putString("path", "")
        selectedCatPosition?.let { bundle.putInt("KEY_CATPOsiton", it) }

        val navController = findNavController()
        val fragmentActivity = requireActivity()
        navController.navigate(R.id.editorPhotoViewFragment, bundle)
        AppUtils.adsBridge.showInterstitial(fragmentActivity, InHouseAdHelper(14))
    }


}
