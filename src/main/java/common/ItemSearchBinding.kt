package common

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/** View binding of a search result row (item_search), built from the views its adapter looks up. */
class ItemSearchBinding(val kind: Int, val root: ConstraintLayout, val childView: View)
