package screens

/** View binding of activity_adject_layout, the adjust screen. */
class ActivityAdjectLayoutBinding(
    val root: Any,
    val closeButton: Any,
    val applyButton: Any,
    val touchButton: Any,
    val editorView: Any,
    val filterList: Any,
    val degreeBar: Any,
    kind: Int,
)
