/*
 * Gives every fifth position of a two-span grid the full width.
 */
package app.drarino

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Two-column grids whose every fifth position is an ad slot (MixedItemAdapter): the ad slot takes
 * the full width.
 */
class GridSpanSizeLookup(val kind: Int) : GridLayoutManager.SpanSizeLookup() {
    /**
     * Positions 4, 9, 14 and so on match: position 9 gives 10 % 5 = 0 and span 2, while position 8
     * gives span 1.
     */
    override fun getSpanSize(position: Int): Int = if ((position + 1) % 5 == 0) 2 else 1
}

typealias GridSpanLookup = GridSpanSizeLookup
