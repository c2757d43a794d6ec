/*
 * Binds a grid's ad cell. The layout is always inflated unattached, because RecyclerView attaches
 * item views itself; callers put an ad view into adContainer.
 */
package ads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.talvinex.shyari.R

/** View binding of an ad cell of the content grids (item_grid_ad): its ad container. */
class ItemGridAdBinding private constructor(val root: View) {
    val adContainer: LinearLayout = root.findViewById(R.id.adContainer)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) =
            ItemGridAdBinding(inflater.inflate(R.layout.item_grid_ad, parent, false))
    }
}
