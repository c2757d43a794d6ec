/*
 * Gives each RecyclerView item left and right offsets equal to the spacing dimension. Top and
 * bottom stay zero.
 */
package app.ads2

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talvinex.shyari.R

class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * The dimension is read once and truncated to whole pixels. Items side by side end up 2 ×
     * spacing apart.
     */
    val spacing = context.resources.getDimension(R.dimen.spacing).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = spacing
        outRect.right = spacing
    }
}
