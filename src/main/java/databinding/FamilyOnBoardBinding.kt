/*
 * Wraps the category list layout and looks up its list, spinner and ad container once, at
 * construction. inflate passes its arguments straight to LayoutInflater.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.talvinex.shyari.R

/**
 * View binding of a category list with an ad row (fragment_category_list): week days, events
 * and the family categories. Its spinner is also the family screen's loadingCat.
 */
class FamilyOnBoardBinding private constructor(val root: View) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val progressBar: ProgressBar = root.findViewById(R.id.progressBar)
    val adContainer: LinearLayout = root.findViewById(R.id.adContainer)
    /**
     * Not a second view: it returns progressBar, so showing or hiding either name changes the same
     * spinner.
     */
    val loadingCat: ProgressBar get() = progressBar

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FamilyOnBoardBinding(inflater.inflate(R.layout.fragment_category_list, parent, attachToParent))
    }
}
