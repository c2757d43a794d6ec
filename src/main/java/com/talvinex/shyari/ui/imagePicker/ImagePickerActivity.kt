package com.talvinex.shyari.ui.imagePicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.imagepicker.ImagePickerAdapter
import app.imagepicker.model.ImageFolder
import com.sm.family.pelratec.model.ImageItem
import com.talvinex.shyari.R
import com.talvinex.shyari.ui.cropImages.CropImagesActivity
import imagepicker.ImageGridAdapter
import java.io.File

/**
 * Picks up to maxImages gallery images, folder by folder, and hands their paths back under
 * KEY_DATA_RESULT.
 */
class ImagePickerActivity : AppCompatActivity() {
    lateinit var selectedContainer: LinearLayout
    lateinit var scrollView: HorizontalScrollView
    lateinit var imageAdapter: ImageGridAdapter
    private lateinit var countText: TextView
    val imageList = ArrayList<ImageItem>()
    val folderList = ArrayList<ImageFolder>()
    private val allImages = ArrayList<ImageItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_picker)
        maxImages = intent.getIntExtra(KEY_LIMIT, maxImages)
        selectedImages.clear()
        selectedContainer = findViewById(R.id.selected_container)
        scrollView = findViewById(R.id.scroll_view)
        countText = findViewById(R.id.tv_count)

        queryImages()
        folderList.add(ImageFolder(getString(R.string.nst_all), "", allImages.firstOrNull()?.path ?: ""))
        allImages.groupBy { File(it.path).parent ?: "" }.forEach { (dir, items) ->
            folderList.add(ImageFolder(File(dir).name, dir, items.first().path))
        }
        findViewById<RecyclerView>(R.id.rv_folders).apply {
            layoutManager = LinearLayoutManager(this@ImagePickerActivity, RecyclerView.HORIZONTAL, false)
            adapter = ImagePickerAdapter(this@ImagePickerActivity, folderList)
        }
        imageAdapter = ImageGridAdapter(this, imageList)
        findViewById<RecyclerView>(R.id.rv_images).apply {
            layoutManager = GridLayoutManager(this@ImagePickerActivity, 3)
            adapter = imageAdapter
        }
        loadFolderImages("")
        refreshSelection()
        findViewById<Button>(R.id.btn_done).setOnClickListener {
            if (selectedImages.size == maxImages) {
                val paths = ArrayList(selectedImages.map { it.path })
                // The crop steps go through the chosen images and answer the picker's caller.
                startActivity(
                    Intent(this, CropImagesActivity::class.java).putStringArrayListExtra("imagesList", paths)
                        .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                )
                finish()
            }
        }
    }

    /** Shows the images of one folder; an empty path shows them all. */
    fun loadFolderImages(path: String) {
        imageList.addAll(allImages.filter { path.isEmpty() || File(it.path).parent == path })
        imageAdapter.notifyDataSetChanged()
    }

    /** The count of chosen images against the limit; done is enabled at the limit. */
    fun refreshSelection() {
        countText.text = "${selectedImages.size}/$maxImages"
        findViewById<Button>(R.id.btn_done).isEnabled = selectedImages.size == maxImages
    }

    private fun queryImages() {
        val projection = arrayOf(
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_ADDED
        )
        contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val path = cursor.getString(1) ?: continue
                allImages.add(ImageItem(cursor.getString(0) ?: File(path).name, path, cursor.getLong(2)))
            }
        }
    }

    companion object {
        const val KEY_DATA_RESULT = "KEY_DATA_RESULT"
        const val KEY_LIMIT = "KEY_LIMIT"
        val selectedImages = ArrayList<ImageItem>()
        var maxImages = 2
    }
}
