/*
 * Runs one of two actions for a SyveFenFragment, chosen by the kind given when the listener is
 * made. Kind 0 downloads the item on the current pager page through Glide, handing the result to
 * an ImageLoadListener that holds an ImageSharer. Every other kind opens a dialog whose buttons
 * either dismiss it or pass it to a ClickHandler.
 */
package app.syvefen

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import app.databinding.AddOptionsLayoutBinding
import app.family.dialog.DialogDismissListener
import app.family.layer.ClickHandler
import app.share2.ImageLoadListener
import app.share2.ImageSharer
import com.bumptech.glide.Glide
import com.talvinex.shyari.ui.savedItems.SyveFenFragment

class SyveFenClickListener(
    private val fragment: SyveFenFragment,
    private val kind: Int,
) : View.OnClickListener {

    private fun handleSave(fragment: SyveFenFragment) {
        // The pager's current page is used as an index into savedList, so both must hold items in
        // the same order.
        val item = fragment.savedList[fragment.binding.viewPager.currentItem]

        val context = fragment.requireContext()
        val imageSharer = ImageSharer(context, false)

        val listener = ImageLoadListener(imageSharer, 2)

        // downloadOnly fetches the item into Glide's disk cache as a file; submit starts the load
        // with no view target, and the listener receives the outcome.
        Glide.with(context)
            .downloadOnly()
            .load(item)
            .addListener(listener)
            .submit()
    }

    private fun handleDelete(fragment: SyveFenFragment) {
        val deleteDialog = AlertDialog.Builder(fragment.requireContext())

        val dialogBinding = AddOptionsLayoutBinding.inflate(fragment.layoutInflater)
        deleteDialog.setView(dialogBinding.root)

        val dialog = deleteDialog.create()

        dialog.setCancelable(true)
        // The transparent window background lets the inflated layout's own shape show instead of
        // the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        dialogBinding.btnCancel.setOnClickListener(DialogDismissListener(dialog, 2))
        dialogBinding.btnAdd.setOnClickListener(ClickHandler(3, fragment, dialog))
    }

    override fun onClick(view: View?) {
        when (kind) {
            0 -> handleSave(fragment)
            else -> handleDelete(fragment)
        }
    }
}
