/*
 * Resolves the saved frames pager's views once, from a layout inflated with no parent.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.talvinex.shyari.R

/**
 * View binding of layer_syve_fen, the saved family frames pager: back (toolbar), share
 * (actionText), delete (titleText), the pager (also viewPager) and an ad row (buttonContainer).
 */
class LayerSyveFenBinding private constructor(val root: View) {
    val toolbar: TextView = root.findViewById(R.id.toolbar)
    val actionText: TextView = root.findViewById(R.id.actionText)
    val titleText: TextView = root.findViewById(R.id.titleText)
    val pager: ViewPager2 = root.findViewById(R.id.pager)
    /**
     * Another name for pager, not a second pager: both return the same ViewPager2.
     */
    val viewPager: ViewPager2 get() = pager
    val buttonContainer: LinearLayout = root.findViewById(R.id.buttonContainer)

    companion object {
        // No parent is given, so root carries no container layout params until the caller sets it
        // as content or adds it to a view.
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = LayerSyveFenBinding(inflater.inflate(R.layout.layer_syve_fen, null, false))
    }
}
