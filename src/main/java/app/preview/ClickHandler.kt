/*
 * Handles the bar buttons of the saved family frame pager in LayerSyveFenActivity, choosing the
 * action by kind. Share and delete both act on the page currently shown, whose file path is read
 * from the activity's imageList at the pager's current item.
 */
package app.preview

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import com.sm.family.pelratec.R
import com.sm.family.pelratec.layerSavedItems.LayerSyveFenActivity
import java.io.File

/**
 * The saved family frame pager's bar: kind 0 goes back, 1 shares the frame shown, 2 asks before
 * deleting it (app.family.layer.ClickHandler(1) deletes).
 */
class ClickHandler(private val activity: LayerSyveFenActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Example: kind 0 finishes, 1 shares, and 2 or any other value reaches the delete
        // question.
        when (kind) {
            0 -> activity.finish()
            1 -> {
                // currentItem indexes imageList, so imageList must hold an entry for every page,
                // in pager order.
                val file = File(activity.imageList[activity.binding.pager.currentItem])
                // The authority is the package name plus ".provider", which must match a
                // FileProvider the app declares; otherwise getUriForFile throws.
                val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
                // The read-grant flag lets the app chosen in the chooser open the content URI.
                val intent = Intent(Intent.ACTION_SEND)
                    .setType("image/png")
                    .putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.family_share)))
            }
            else -> {
                val dialog = AlertDialog.Builder(activity)
                    .setMessage(R.string.family_delete_question)
                    .setNegativeButton(R.string.family_cancel, null)
                    .setPositiveButton(R.string.family_delete, null)
                    .show()
                // The listener is set after show() because getButton returns null before then;
                // replacing the button's listener also stops the automatic dismiss, so the dialog
                // is handed to the delete handler to close itself.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setOnClickListener(app.family.layer.ClickHandler(1, activity, dialog))
            }
        }
    }
}
