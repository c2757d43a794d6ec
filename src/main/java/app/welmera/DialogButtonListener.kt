package app.welmera

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.talvinex.shyari.ui.imagePicker.ImagePickerActivity
import com.talvinex.shyari.ui.welmeRa.WelmeRaEditFragment

/**
 * The disclaimer's answers before the dual frame's photos are chosen. Both close the dialog;
 * kind 0 (agree) opens the two photo pickers, left and right, and any other kind the gallery
 * picker for both photos, whose result the fragment takes as request 1001.
 */
class DialogButtonListener(
    private val fragment: WelmeRaEditFragment,
    private val dialog: Dialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        if (kind == 0) {
            fragment.leftPickLauncher.launch("image/*")
            fragment.rightPickLauncher.launch("image/*")
        } else {
            val intent = Intent(fragment.requireContext(), ImagePickerActivity::class.java)
                .putExtra(ImagePickerActivity.KEY_LIMIT, 2)
            @Suppress("DEPRECATION")
            fragment.startActivityForResult(intent, 1001)
        }
    }
}
