/*
 * Looks up the preview pager, its loading spinner and the two action buttons once by id from
 * fragment_content_preview.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.talvinex.shyari.R

/**
 * View binding of the card/GIF/sticker preview (fragment_content_preview): the pager, its loading
 * spinner, and the share and save buttons.
 */
class QuotesPreviewBinding private constructor(val root: View) {
    val viewPager: ViewPager2 = root.findViewById(R.id.viewPager)
    val loadingLayout: ProgressBar = root.findViewById(R.id.loadingLayout)
    val firstActionButton: MaterialButton = root.findViewById(R.id.firstActionButton)
    val secondActionButton: MaterialButton = root.findViewById(R.id.secondActionButton)

    companion object {
        // Parent and attach flag go straight to inflate; with attachToParent false, the caller
        // must return or attach root itself.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            QuotesPreviewBinding(inflater.inflate(R.layout.fragment_content_preview, parent, attachToParent))
    }
}
