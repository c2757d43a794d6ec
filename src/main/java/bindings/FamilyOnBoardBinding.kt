package bindings

import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * View binding of the top categories and video categories lists, built by their screens from the
 * views they look up: the ad row, the loading spinner and the list.
 */
class FamilyOnBoardBinding(
    val root: ConstraintLayout,
    val progressMore2: LinearLayout,
    val progressMore: ProgressBar,
    val recyclerMore: RecyclerView
)
