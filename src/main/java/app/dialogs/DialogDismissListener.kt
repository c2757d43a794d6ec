/*
 * Dismisses the captured dialog on any click, whatever view is clicked or kind is given.
 */
package app.dialogs

import android.app.Dialog
import android.view.View

/** A dialog's close or cancel button: dismisses [dialog]. The callers' kind does not change that. */
class DialogDismissListener(private val dialog: Dialog, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) = dialog.dismiss()
}
