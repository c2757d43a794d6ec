/*
 * Shows a frame image with two image slots in an editor locked to landscape. The frame comes from
 * the shared companion StorageReference. Two content-pick launchers are registered when the
 * fragment is constructed, with callbacks indexed 0 and 1. Three buttons share one listener class,
 * distinguished by index. A deprecated activity-result path also fills both slots from a returned
 * list of paths. Orientation is forced to landscape on attach and reset on detach.
 */
package com.talvinex.shyari.ui.welmeRa

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import app.welmera.WelmeRaEditClickListener as WelmeRaClickListener
import app.welmera.WelmeRaImagePickCallback
import app.share2.ImageTouchListener
import com.bumptech.glide.Glide
import com.google.firebase.storage.StorageReference
import com.talvinex.shyari.databinding.FragmentDualFrameEditBinding
import java.util.ArrayList

class WelmeRaEditFragment : Fragment() {

    lateinit var binding: FragmentDualFrameEditBinding
    private var imagePaths = ArrayList<String>()

    companion object {
       // Shared by all instances and read only in onCreateView, so it must be set before the view
       // is created; a later change shows only after the view is recreated.
       var imageRef : StorageReference? = null
    }

    /**
     * registerForActivityResult must run before the fragment is started, which is why both
     * launchers are property initializers that run at construction.
     */
    val leftPickLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent(), WelmeRaImagePickCallback(this, 0))
    val rightPickLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent(), WelmeRaImagePickCallback(this, 1))

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both conditions must hold; cancelled results and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            // Requires the returned intent to carry a list of at least two paths under
            // KEY_DATA_RESULT, since entries 0 and 1 are loaded below.
            imagePaths = data?.extras?.getStringArrayList("KEY_DATA_RESULT")!!
             Glide.with(requireContext()).load(imagePaths[0]).into(binding.firstImage)
             Glide.with(requireContext()).load(imagePaths[1]).into(binding.secondImage)
            binding.firstImage.setOnTouchListener(ImageTouchListener(1))
            binding.secondImage.setOnTouchListener(ImageTouchListener(1))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity != null) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentDualFrameEditBinding.inflate(layoutInflater, container, false)

        Glide.with(requireContext())
            .load(imageRef)
            .into(binding.frameImage)

        // All three buttons use the same listener class, which receives this fragment and an index
        // of 0, 1 or 2.
        binding.firstActionButton.setOnClickListener(WelmeRaClickListener(this, 0))

        binding.secondActionButton.setOnClickListener(WelmeRaClickListener(this, 1))

        binding.thirdActionButton.setOnClickListener(WelmeRaClickListener(this, 2))
            return binding.root
    }

    /**
     * Resetting to unspecified on detach lets the next screen follow the device orientation
     * instead of staying in landscape.
     */
    override fun onDetach() {
        super.onDetach()
        if (activity != null) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

}
