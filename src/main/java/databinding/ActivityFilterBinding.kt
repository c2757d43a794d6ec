/*
 * Inflates the filter layout with no parent and looks up its views once, at construction. The
 * alias getters return those same objects, so either name may be used.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.talvinex.shyari.R

/**
 * View binding of activity_filter, the filter screen: the photo (imageviewFilterMain, which the
 * filter code also calls imageView), the preset list (filterList, also recyclerView), reset and
 * apply (shareButton).
 */
class ActivityFilterBinding private constructor(val root: View) {
    val resetButton: TextView = root.findViewById(R.id.resetButton)
    val shareButton: TextView = root.findViewById(R.id.shareButton)
    val imageviewFilterMain: ImageView = root.findViewById(R.id.imageviewFilterMain)
    val imageView: ImageView get() = imageviewFilterMain
    val filterList: RecyclerView = root.findViewById(R.id.filterList)
    val recyclerView: RecyclerView get() = filterList

    companion object {
        /**
         * Inflated without a parent, so the caller must attach root itself; until then it has no
         * container layout params.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityFilterBinding(inflater.inflate(R.layout.activity_filter, null, false))
    }
}
