/*
 * Shows the screenshot held by AppUtils, starts filter loading for it and hands an image back to
 * the calling activity. onCreate copies the screenshot into the bitmap field before the image view
 * and the coroutine use it. Reset closes the screen. Share renders the image view into a PNG in
 * the cache directory and returns its content URI with the result code.
 */
package com.sm.family.pelratec.filterDialogFragment

import filters.LoadFiltersCoroutine
import databinding.ActivityFilterBinding
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.coroutineScope
import app.util.AppUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class FilterActivityLayout : AppCompatActivity(), View.OnClickListener {
    lateinit var binding: ActivityFilterBinding
    private var bitmap: Bitmap? = null
    private val items = ArrayList<Any>()
    private val filters = ArrayList<Any>()

    /**
     * The chosen preset's channel scales and saturation, shared by every instance for the whole
     * process; all start at 0 until assigned.
     */
    companion object {

        var redScale: Float = 0f
        var greenScale: Float = 0f
        var blueScale: Float = 0f
        var saturation: Float = 0f

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only a non-null screenshot replaces the field. Without one, bitmap stays null, the image
        // view is cleared and no filter loading starts.
        AppUtils.screenshot?.let { bitmap = it }

        binding.resetButton.setOnClickListener(this)
        binding.shareButton.setOnClickListener(this)

        binding.imageviewFilterMain.setImageBitmap(bitmap)

        bitmap?.let { bitmap ->

            lifecycle.coroutineScope.launchWhenCreated {
                LoadFiltersCoroutine(bitmap, this@FilterActivityLayout)
            }
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.resetButton.id -> {
                if (binding.recyclerView.adapter != null) {
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                }
                finish()
            }

            binding.shareButton.id -> {

                val imageView = binding.imageviewFilterMain
                // The bitmap takes the view's current size, so width and height must both be above
                // zero, as they are once layout has run; createBitmap rejects zero.
                val bitmap = Bitmap.createBitmap(
                    imageView.width, imageView.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                // Draw the background color of the ImageView
                val background = imageView.background
                // With no background, white fills the canvas, so transparent areas do not come out
                // transparent in the PNG.
                if (background != null) {
                    background.draw(canvas)
                } else {
                    canvas.drawColor(Color.WHITE)
                }
                imageView.draw(canvas)

                // Save the bitmap to disk
                val imagePath = File(cacheDir, "images")
                imagePath.mkdirs()
                // The fixed name means each share overwrites the previous file.
                val file = File(imagePath, "shared_bitmap.png")
                var uri: Uri? = null
                try {
                    val outputStream = FileOutputStream(file)
                    outputStream.use {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 80, outputStream)
                        outputStream.flush()
                    }
                    // The authority must match a FileProvider authority the app registers as
                    // packageName plus ".provider". The content URI lets the caller read the
                    // cached file.
                    uri = FileProvider.getUriForFile(
                        this,
                        "${packageName}.provider",
                        file
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // The extra is always set. When uri is null, Kotlin's toString on a nullable gives
                // the text "null", so only the result code tells success apart.
                val returnIntent = Intent()
                // After an IOException uri is null: the screen then returns RESULT_CANCELED.
                returnIntent.putExtra("filterImage_uri", uri.toString())
                setResult(if (uri == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, returnIntent)
                finish()
            }
        }
    }
}
