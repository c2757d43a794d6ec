package bindings

import androidx.constraintlayout.widget.ConstraintLayout

/** Views of one template in the editor's strip: the template's layers with the photo between them. */
class HomeBinding(
    val root: ConstraintLayout,
    val backgroundView: Any,
    val foregroundView: Any,
    val photoView: Any,
    kind: Int,
)
