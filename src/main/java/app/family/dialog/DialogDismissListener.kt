package app.family.dialog

/** The same dismiss listener under the name the saved-item viewer uses. */
typealias DialogDismissListener = app.dialogs.DialogDismissListener
