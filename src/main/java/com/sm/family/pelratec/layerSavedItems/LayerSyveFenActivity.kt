/*
 * Shows each entry of the LayerFrames folder as a page, starting at the index passed in the
 * position extra. The folder path is fixed, so the type extra is only read and printed. Paths go
 * into imageList, then into the adapter, which is attached to the pager before the scroll to the
 * start position is posted.
 */
package com.sm.family.pelratec.layerSavedItems

import databinding.LayerSyveFenBinding
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.filter.ui.MultiViewAdapter
import app.preview.ClickHandler
import app.share2.PageChangeCallback
import app.share2.ScrollToPositionRunnable
import app.util.AppUtils
import java.io.File

class LayerSyveFenActivity : AppCompatActivity() {
    lateinit var binding: LayerSyveFenBinding
    lateinit var syveFenAdapter: MultiViewAdapter
    private var position = 0
    val imageList = arrayListOf<String>()
    private var type = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayerSyveFenBinding.inflate(layoutInflater)
        AppUtils.imageStore.showBanner(this, binding.buttonContainer)

        // With no position extra this is 0, the first page.
        position = intent.getIntExtra("position", 0)
        // A missing extra becomes the text "null", because toString on a null String? returns
        // that.
        type = intent.getStringExtra("type").toString()
        println("position$position")
        println("type$type")
        syveFenAdapter = MultiViewAdapter(2)
        syveFenAdapter.items = arrayListOf()

        val savedPaths = arrayListOf<String>()
        val folder =
            File("${this.getExternalFilesDir(null).toString()}/LayerFrames")
        if (folder.exists()) {
            for (file in folder.listFiles()) {
                savedPaths.add(file.path)
            }
        }

        imageList.addAll(savedPaths.toList())
        syveFenAdapter.items.clear()
        syveFenAdapter.items.addAll(imageList)
        syveFenAdapter.notifyDataSetChanged()

        binding.pager.setAdapter(syveFenAdapter)
        // Posted 100 ms later, after the adapter is set, so the pager already has pages when
        // position is applied.
        binding.pager.postDelayed(ScrollToPositionRunnable(binding.pager, position, 0), 100L)
        binding.pager.registerOnPageChangeCallback(PageChangeCallback(0))

        binding.toolbar.setOnClickListener(ClickHandler(this, 0))
        binding.actionText.setOnClickListener(ClickHandler(this, 1))
        binding.titleText.setOnClickListener(ClickHandler(this, 2))

        setContentView(binding.root)
    }

}
