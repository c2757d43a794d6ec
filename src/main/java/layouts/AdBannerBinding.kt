/*
 * Inflates item_ad_banner without attaching it and finds its container once, so a grid adapter can
 * build a banner row and add ad views to container.
 */
package layouts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.talvinex.shyari.R

/** View binding of a banner row of the quotes grid (item_ad_banner): its container. */
class AdBannerBinding private constructor(val root: View) {
    val container: LinearLayout = root.findViewById(R.id.container)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) =
            AdBannerBinding(inflater.inflate(R.layout.item_ad_banner, parent, false))
    }
}
