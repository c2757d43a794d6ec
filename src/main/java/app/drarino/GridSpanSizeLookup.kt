package app.drarino

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Span sizes of a content grid with [spanCount] columns: the ad cell at every fifth position (as
 * MixedItemAdapter places it) takes the whole row, an image one column.
 */
class GridSpanSizeLookup(private val spanCount: Int) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = if ((position + 1) % 5 == 0) spanCount else 1
}
