/*
 * Lists the entries of the LayerFrames folder under the app's external files directory, rebuilding
 * the list in onCreate and again in every onResume. Each rebuild gives the adapter an
 * ActionHandler holding an Intent for LayerSyveFenActivity, with the folder name as its type
 * extra.
 */
package com.sm.family.pelratec.layerSavedItems

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.bitmap.ActionHandler
import app.databinding.CropImagesBinding
import app.home.adapter.MultiTypeAdapter
import app.listeners.ClickHandler
import app.util.AppUtils
import java.io.File

/**
 * Lists files saved under the external files folder named by folderName. Tapping an item opens
 * LayerSyveFenActivity.
 */
class LayerSavedActivity : AppCompatActivity() {
    private lateinit var binding: CropImagesBinding
    private lateinit var savedItemAdapter: MultiTypeAdapter
    private var folderName: String = ""

    /**
     * Builds a new adapter on each call, so the handler and its intent always use the current
     * folderName, which must be set first.
     */
    private fun loadSavedItems() {
        savedItemAdapter = MultiTypeAdapter(
            ActionHandler(
                1,
                this,
                Intent(
                    this, LayerSyveFenActivity::class.java
                ).putExtra("type", folderName)
            )
        )
        val savedList = arrayListOf<String>()
        val folder = File("${this.getExternalFilesDir(null).toString()}/$folderName")
        // A missing folder leaves the list empty instead of failing.
        if (folder.exists()) {
            for (file in folder.listFiles()) {
                savedList.add(file.path)
            }
        }
        // The two checks together reduce to an empty list, and only then is the empty message made
        // visible.
        if (savedList.size < 3 && savedList.isEmpty()) {
            binding.emptyText.visibility = View.VISIBLE
        }
        savedItemAdapter.items.clear()
        savedItemAdapter.items.addAll(savedList)
        savedItemAdapter.notifyDataSetChanged()
        binding.recyclerView.adapter = savedItemAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CropImagesBinding.inflate(layoutInflater)
        AppUtils.imageStore.showBanner(this, binding.columnFilterMenu)

        // Must be set before loadSavedItems, which reads it for both the folder path and the
        // intent extra.
        folderName = "LayerFrames"
        loadSavedItems()
        binding.toolbar.setOnClickListener(ClickHandler(this, 1))
        setContentView(binding.root)
    }

    /**
     * Reloads so that files changed while away show up; on first start this follows the load in
     * onCreate, so the list is built twice.
     */
    override fun onResume() {
        loadSavedItems()
        super.onResume()
    }
}
