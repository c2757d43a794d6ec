/*
 * Builds the image-adjustment screen. It binds activity_adject_layout by hand, takes
 * AppUtils.screenshot as the source image and shows it in a PolishView. An AdjustEditorState joins
 * that view's brush view and GL surface, and an AdjustFilterAdapter lists eight adjustments and
 * sets the surface's filter config. A degree dial limited to -50..50 reports to an
 * AdjustScrollListener. Close ends the activity; apply runs ApplyAdjustJob on a background
 * dispatcher.
 */
package com.sm.family.pelratec.adjectDialogFragment

import adjustment.AdjustLogger
import adjustment.ApplyAdjustJob
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.viewbinding.ViewBindings
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import brush.ApplyClickHandler
import brush.AdjustEditorState
import com.sm.family.pelratec.adjectDialogFragment.adjectUtil.seekbar.DegreeSeekBar
import com.sm.family.pelratec.R
import com.velroTra.textEditor.util.PolishView
import filters.AdjustFilterAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.wysaid.view.ImageGLSurfaceView
import screens.ActivityAdjectLayoutBinding
import scroll.AdjustScrollListener
import shared.AdjustItem
import app.util.AppUtils
import touch.TouchHandler

class AdjectActivityLayout : AppCompatActivity(), View.OnClickListener {

     /**
      * This stays null when AppUtils.screenshot is null, and then no image is given to the editor.
      */
     var sourceBitmap:Bitmap? = null
     var filterAdapter:AdjustFilterAdapter? = null
     val helper = AdjustLogger()
     /**
      * onCreate sets this, then reads it to send the filter config to its surface.
      */
     var brushHandler: AdjustEditorState? = null

    companion object {
        const val DEFAULT_ID = 0
        const val AdjectFeatureDilaogFragment_SCREEN = "AdjectFeatureDilaogFragment_SCREEN"
    }

    lateinit var binding: ActivityAdjectLayoutBinding

    /**
     * The activity's own field; it becomes the compare button's touch listener.
     */
    val touchListener = TouchHandler(this, 1)

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_close_dialog -> {
                finish()
            }
            R.id.btn_apply_skatch -> {
                val clickHandler = ApplyClickHandler(this, this)
                // Each tap starts a new scope and job on Dispatchers.Default, off the main thread.
                CoroutineScope(Dispatchers.Default).launch(block = ApplyAdjustJob(clickHandler, this, null))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView = layoutInflater.inflate(R.layout.activity_adject_layout, null, false)

        // The first required view that cannot be found aborts with its resource name
        fun missingView(id: Int): Nothing {
            val resourceName = decorView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        // adject_top, adject_bottom and adjust_title are only checked for presence; the binding
        // does not keep them.
        ViewBindings.findChildViewById<View>(decorView, R.id.adject_top) as ConstraintLayout? ?: missingView(R.id.adject_top)
        ViewBindings.findChildViewById<View>(decorView, R.id.adject_bottom) as ConstraintLayout? ?: missingView(R.id.adject_bottom)
        val closeButton = ViewBindings.findChildViewById<View>(decorView, R.id.btn_close_dialog) as ImageView? ?: missingView(R.id.btn_close_dialog)
        val applyButton = ViewBindings.findChildViewById<View>(decorView, R.id.btn_apply_skatch) as ImageView? ?: missingView(R.id.btn_apply_skatch)
        val touchButton = ViewBindings.findChildViewById<View>(decorView, R.id.btn_compare) as ImageView? ?: missingView(R.id.btn_compare)
        val editorView = ViewBindings.findChildViewById<View>(decorView, R.id.polish_view) as PolishView? ?: missingView(R.id.polish_view)
        val filterList = ViewBindings.findChildViewById<View>(decorView, R.id.adjust_list) as RecyclerView? ?: missingView(R.id.adjust_list)
        val degreeBar = ViewBindings.findChildViewById<View>(decorView, R.id.degree_bar) as DegreeSeekBar? ?: missingView(R.id.degree_bar)
        ViewBindings.findChildViewById<View>(decorView, R.id.adjust_title) as TextView? ?: missingView(R.id.adjust_title)

        binding = ActivityAdjectLayoutBinding(
            decorView as ConstraintLayout,
            closeButton,
            applyButton,
            touchButton,
            editorView,
            filterList,
            degreeBar,
            1
        )
        // Set the content view using the root view
        setContentView(binding.root as ConstraintLayout)

        // A null screenshot leaves sourceBitmap as it was, which is null on a fresh activity.
        val screenshot = AppUtils.screenshot
        if (screenshot != null) {
            sourceBitmap = screenshot
        }
        println("Bitmap Data AdjectActivity $screenshot ")

        (binding.closeButton as ImageView).setOnClickListener(this)
        (binding.applyButton as ImageView).setOnClickListener(this)
        (binding.touchButton as ImageView).setOnTouchListener(touchListener)

        (binding.editorView as PolishView).apply {
            val brushDrawingView = this.brushDrawingView
            val gLSurfaceView = glSurfaceView
            // The handler gets the PolishView's GL surface so that code below can set filters
            // through brushHandler.
            val handler = AdjustEditorState(22, false).apply {
                this.surfaceView = gLSurfaceView
            }
            brushDrawingView.setBrushViewChangeListener(
                handler
            )

            handler.apply {

                this.primaryItems = arrayListOf()
                this.secondaryItems = arrayListOf()
            }
            // Stored on the activity and given the activity as owner, so each side can reach the
            // other.
            this@AdjectActivityLayout.brushHandler = handler
            handler.owner = this@AdjectActivityLayout
        }
        Log.d(AdjectFeatureDilaogFragment_SCREEN, "1d :$sourceBitmap")

        // The local copy gives a smart cast of the mutable property.
        val bitmap = sourceBitmap
        if (bitmap != null) {
            (binding.editorView as PolishView).setImageSource(bitmap)
        }

        filterAdapter = AdjustFilterAdapter(2)
            .apply {
                // The slots {0} to {7} are placeholders. The numbers after vignette and the later
                // keywords are fixed in the template. The adapter's currentConfig is what reaches
                // the surface.
                this.filterConfig = "@adjust brightness {0} @adjust contrast {1} @adjust saturation {2} @vignette {3} 0.7 @adjust sharpen {4} 1 @adjust whitebalance {5} 1 @adjust hue {6} 1 @adjust exposure {7} 1"
                // Index 0 is the "none" entry, the first one added below.
                this.defaultHighlight = 0
                this.host = this@AdjectActivityLayout
                this.listener = this@AdjectActivityLayout
                this.items = ArrayList()
                // Each AdjustItem takes a label, an icon and three floats in the order shown, for
                // example 0.5, 1.0 and 1.5 for bright.
                this.items.add(
                    AdjustItem(
                        getString(R.string.none),
                        getDrawable(R.drawable.cancel_icon),
                        -1.0f,
                        0.0f,
                        1.0f
                    )
                )
                this.items.add(
                    AdjustItem(
                        getString(R.string.bright),
                        getDrawable(R.drawable.brightness_icon),
                        0.5f,
                        1.0f,
                        1.5f
                    )
                )
                this.items.add(
                    AdjustItem(
                        getString(R.string.exposure),
                        getDrawable(R.drawable.gloss_icon),
                        0.0f,
                        1.0f,
                        2.0f
                    )
                )
                this.items.add(
                    AdjustItem(
                        getString(R.string.contrast),
                        getDrawable(R.drawable.contrast_icon),
                        0.0f,
                        0.6f,
                        0.6f
                    )
                )
                this.items.add(
                    AdjustItem(
                        getString(R.string.highlight),
                        getDrawable(R.drawable.highlight_icon),
                        0.0f,
                        0.0f,
                        10.0f
                    )
                )
                this.items.add(
                    AdjustItem(
                        getString(R.string.shadow),
                        getDrawable(R.drawable.shadow_icon),
                        -1.0f,
                        0.0f,
                        1.0f
                    )
                )
                this.items.add(
                    AdjustItem(
                        getString(R.string.tint),
                        getDrawable(R.drawable.tint_icon),
                        -2.0f,
                        0.0f,
                        2.0f
                    )
                )
                this.items.add(
                    AdjustItem(
                        getString(R.string.temperature),
                        getDrawable(R.drawable.temperature_icon),
                        -2.0f,
                        0.0f,
                        2.0f
                    )
                )
            }
        (binding.filterList as RecyclerView).adapter = filterAdapter

        // The cast expects PolishView's glSurfaceView to be an ImageGLSurfaceView; nothing is
        // applied if brushHandler is null.
        val firstHandler = brushHandler
        if (firstHandler != null) {
            (firstHandler.surfaceView as ImageGLSurfaceView).setFilterWithConfig(filterAdapter?.currentConfig())
        }
        val secondHandler = brushHandler
        if (secondHandler != null) {
            (secondHandler.surfaceView as ImageGLSurfaceView).setFilterWithConfig(filterAdapter?.currentConfig())
        }

        val seekBar = binding.degreeBar as DegreeSeekBar
        // This is set before the range changes to -50..50, so the check below tests it against the
        // new limits.
        seekBar.setCurrentDegrees(8)
        seekBar.setCenterTextColor(seekBar.resources.getColor(R.color.white))
        seekBar.setTextColor(seekBar.resources.getColor(R.color.light_white))
        seekBar.setPointColor(seekBar.resources.getColor(R.color.light_white))
        // Limit the dial to -50..50, reset an out-of-range value and move the scale to match
        seekBar.minDegrees = -50
        seekBar.maxDegrees = 50
        val degrees = seekBar.degreeValue
        if (degrees > 50 || degrees < -50) {
            seekBar.degreeValue = 0
        }
        // The offset is truncated to an Int: a value of 10 with pointSpacing 20 and degreeStep 5
        // gives 10 × 20 / 5 = 40.
        seekBar.scrollOffset = (seekBar.degreeValue * seekBar.pointSpacing / seekBar.degreeStep).toInt()
        seekBar.invalidate()
        // The listener is attached only after the value and scroll offset are set.
        seekBar.setScrollingListener(AdjustScrollListener(this))
    }
}
