/*
 * Maps each dial movement to the highlighted adapter item's intensity, then pushes the full
 * combined config of every item to the GL view.
 */
package scroll

import com.sm.family.pelratec.adjectDialogFragment.AdjectActivityLayout
import com.sm.family.pelratec.adjectDialogFragment.adjectUtil.seekbar.DegreeSeekBar
import org.wysaid.view.ImageGLSurfaceView

/** Turning the dial sets the selected adjustment's intensity and applies the whole config. */
class AdjustScrollListener(private val activity: AdjectActivityLayout) : DegreeSeekBar.ScrollingListener {
    override fun onScrollStart() {}

    override fun onScroll(currentDegrees: Int) {
        // Movements are ignored until the filter list exists.
        val adapter = activity.filterAdapter ?: return
        val item = adapter.items[adapter.defaultHighlight]
        // Intensity is stored even without a surface; surfaceView must be an ImageGLSurfaceView or
        // null, otherwise the cast throws.
        item.intensity = item.valueAt(currentDegrees)
        (activity.brushHandler?.surfaceView as ImageGLSurfaceView?)?.setFilterWithConfig(adapter.currentConfig())
    }

    override fun onScrollEnd() {}
}
