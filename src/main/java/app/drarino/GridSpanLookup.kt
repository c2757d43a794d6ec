package app.drarino

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Span sizes of the two-column dual frame grid: the ad cell at every fifth position (as
 * MixedItemAdapter places it) takes the whole row, a frame one column. The callers' kind does
 * not change that.
 */
class GridSpanLookup(val kind: Int) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = if ((position + 1) % 5 == 0) 2 else 1
}
