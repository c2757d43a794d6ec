/*
 * Handles three click actions for the edit fragment, chosen by index: 0 shows a dialog built from
 * the disclaimer layout, 1 saves a bitmap of the frame card and shows a toast, and any other value
 * shares the frame card view. The dialog path checks four required views in a fixed order and
 * throws NullPointerException naming the first id it could not find. When all four are present, it
 * shows the dialog on a transparent window background. It then wires the two text views to
 * DialogButtonListener with different indexes and the cancel image to DialogDismissListener.
 */
package app.welmera

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ads2.AdsBridge
import app.dialogs.DialogDismissListener
import app.util.AppUtils
import com.talvinex.shyari.R
import com.talvinex.shyari.ui.welmeRa.WelmeRaEditFragment

class WelmeRaEditClickListener(private val fragment: WelmeRaEditFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (index == 0) {
            val builder = AlertDialog.Builder(fragment.requireContext())
            // With a null root the view is not attached here; the builder takes it over through
            // setView below.
            val dialogView = fragment.layoutInflater.inflate(R.layout.disclaimer, null, false)
            // Id of the first required view that could not be found
            var missingId = R.id.clMain
            // Each view that is found moves missingId on to the next id checked, so a failure
            // names exactly the absent view. For example, if tvDisclamer is missing, missingId is
            // still R.id.tvDisclamer when the loop of checks ends.
            if (ViewBindings.findChildViewById<ConstraintLayout>(dialogView, R.id.clMain) != null) {
                missingId = R.id.actvCancel
                val actvCancel = ViewBindings.findChildViewById<ImageView>(dialogView, R.id.actvCancel)
                if (actvCancel != null) {
                    missingId = R.id.tvDisclamer
                    val tvDisclamer = ViewBindings.findChildViewById<TextView>(dialogView, R.id.tvDisclamer)
                    if (tvDisclamer != null) {
                        missingId = R.id.tvIAgree
                        val tvIAgree = ViewBindings.findChildViewById<TextView>(dialogView, R.id.tvIAgree)
                        if (tvIAgree != null) {
                            // The cast needs the layout's root to be a FrameLayout; any other root
                            // type throws ClassCastException.
                            builder.setView(dialogView as FrameLayout)
                            val dialog = builder.create()
                            val window = dialog.window
                            if (window != null) {
                                // Clears the default dialog window background so only what the
                                // layout draws is visible.
                                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            }
                            // Listeners are attached after show(); they still apply to every click
                            // that follows.
                            dialog.show()
                            tvIAgree.setOnClickListener(DialogButtonListener(fragment, dialog, 0))
                            tvDisclamer.setOnClickListener(DialogButtonListener(fragment, dialog, 1))
                            actvCancel.setOnClickListener(DialogDismissListener(dialog, 1))
                            return
                        }
                    }
                }
            }
            // Reached only when a lookup failed, because the path where all four views are found
            // returns above.
            val resourceName = dialogView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        } else if (index == 1) {
            val bitmapHelper = AdsBridge.getInstance()
            val frameCard = fragment.binding.frameCard
            val bitmap = bitmapHelper.getBitMap(frameCard)
            val requireContext = fragment.requireContext()
            AppUtils.saveFrame(requireContext, bitmap)
            // The toast appears whenever saveFrame returns normally.
            Toast.makeText(fragment.requireContext(), "saved...", Toast.LENGTH_SHORT).show()
        } else {
            val frameCard = fragment.binding.frameCard
            val requireContext = fragment.requireContext()
            AppUtils.shareView(frameCard, requireContext)
        }
    }
}
