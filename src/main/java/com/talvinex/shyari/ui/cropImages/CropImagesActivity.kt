/*
 * Shows the image files whose paths arrive in the "imagesList" intent extra, one at a time, with a
 * "position/total" counter. showImage loads the path at currentIndex and labels it with
 * displayIndex. Both are public, so CropImagesClickListener, created with this activity and action
 * 0 or 1, can move them. Once currentIndex passes the last path, showImage hides the next button
 * and shows the finish button. A native ad is attached only when ads are enabled.
 */
package com.talvinex.shyari.ui.cropImages

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import viewbinding.CropImagesBinding
import app.ads.AdsHandler
import app.ads2.RewardedAdManager
import crop.CropImagesClickListener
import java.io.File

class CropImagesActivity : AppCompatActivity() {

    private lateinit var binding: CropImagesBinding
    var imagePaths = ArrayList<String>()
    /**
     * Zero-based position in imagePaths; displayIndex is the one-based number shown, and the two
     * must be moved together, for example 2 and 3 show the third path as "3/5".
     */
    var currentIndex = 0
    private val selectedImages = ArrayList<String>()
    var displayIndex = DEFAULT_INDEX + 1

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    fun showImage() {
        // When currentIndex equals the size, for example 5 of 5, no image is loaded; an empty list
        // reaches this branch on the first call.
        if (currentIndex < imagePaths.size) {
            binding.counterText.text = "$displayIndex" + "/" + "${imagePaths.size}"
            val source = imagePaths[currentIndex]
            val file = File(source)
            // Each path is treated as a local file and turned into a file URI for Glide.
            val uri = Uri.fromFile(file)
            Glide.with(this).load(uri).into(binding.imageView)

        } else {
            Toast.makeText(this, "this is Last image", Toast.LENGTH_SHORT).show()
            binding.finishButton.visibility = View.VISIBLE
            binding.nextButton.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CropImagesBinding.inflate(layoutInflater)
        val ads = binding.linearLayout
        if (RewardedAdManager.enabled) {
            AdsHandler.attachNativeAd(this, ads)
        }
        // The !! throws NullPointerException if the extra is absent, so the launching intent must
        // supply it.
        imagePaths = intent.getStringArrayListExtra("imagesList")!!
        binding.counterText.text = "$displayIndex" + "/" + "${imagePaths.size}"
        showImage()

        binding.nextButton.setOnClickListener(CropImagesClickListener(this, 0))

        binding.finishButton.setOnClickListener(CropImagesClickListener(this, 1))


        setContentView(binding.root)
    }



}
