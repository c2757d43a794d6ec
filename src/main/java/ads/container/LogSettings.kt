/*
 * Wraps either the exit dialog or the saved-item viewer, depending on which inflate built it.
 * Every property is a getter that searches root on each read, so only the views of the inflated
 * layout resolve. viewPager is a second name for pager.
 */
package ads.container

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.talvinex.shyari.R

/**
 * View binding under one name for two layouts: the exit dialog (dialog_exit, through
 * inflate(inflater)): the ad frame and the two buttons; and the saved-item viewer
 * (fragment_syve_fen, through inflate(inflater, parent, attach)): the pager, share, delete and
 * the ad row. Each property looks its view up in the inflated layout. Also holds the ad
 * container's log level.
 */
class LogSettings private constructor(val root: View) {
    // dialog_exit
    val frame: LinearLayout get() = root.findViewById(R.id.frame)
    val btnCancel: Button get() = root.findViewById(R.id.btn_cancel)
    val btnExit: Button get() = root.findViewById(R.id.btn_exit)

    // fragment_syve_fen
    val pager: ViewPager2 get() = root.findViewById(R.id.pager)
    val viewPager: ViewPager2 get() = pager
    val prevButton: Button get() = root.findViewById(R.id.prevButton)
    val nextButton: Button get() = root.findViewById(R.id.nextButton)
    val adContainer: LinearLayout get() = root.findViewById(R.id.adContainer)

    companion object {
        // A single static value shared by all instances, exposed to Java as a plain field.
        @JvmField
        var level = 0

        // Inflates with no parent, so the dialog root gets no layout params from a parent.
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            LogSettings(inflater.inflate(R.layout.dialog_exit, null, false))

        // This overload always inflates the viewer layout, so choosing the overload chooses the
        // layout.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            LogSettings(inflater.inflate(R.layout.fragment_syve_fen, parent, attachToParent))
    }
}
