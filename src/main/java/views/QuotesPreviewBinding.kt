/*
 * Inflates fragment_quotes_preview and finds each named view once, when the binding is built; the
 * private constructor leaves inflate as the only way to get one.
 */
package views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.talvinex.shyari.R

/**
 * View binding of the quotes preview (fragment_quotes_preview): the pager of quote cards, its
 * loading spinner, the ad container and the share and copy buttons.
 */
class QuotesPreviewBinding private constructor(val root: View) {
    val quotesP: ViewPager2 = root.findViewById(R.id.quotesP)
    val progress: ProgressBar = root.findViewById(R.id.progress)
    val quotesPreviewAdsContainer: LinearLayout = root.findViewById(R.id.quotesPreviewAdsContainer)
    val share: MaterialButton = root.findViewById(R.id.share)
    val copy: MaterialButton = root.findViewById(R.id.copy)

    companion object {
        // When attachToParent is true, LayoutInflater returns parent itself, so root is then the
        // parent and lookups search the whole parent.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            QuotesPreviewBinding(inflater.inflate(R.layout.fragment_quotes_preview, parent, attachToParent))
    }
}
