/*
 * Shows a dialog with one image view that plays the loading drawable, in a transparent window
 * almost as wide as the screen. The companion show builds the dialog, shows it and keeps it in
 * instance so other code can close it later. Each later call replaces that stored reference. The
 * binding exists only between onCreateView and onDestroyView.
 */
package app.layer

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.databinding.ImageRowBinding
import com.bumptech.glide.Glide
import com.sm.family.pelratec.R

class PreviewDialogFragment : DialogFragment(), View.OnClickListener {

    private var binding: ImageRowBinding? = null

    companion object {
        var instance: PreviewDialogFragment? = null

        /** Shows the loading dialog and keeps it in instance, for whoever closes it. */
        fun show(activity: FragmentActivity, tag: String) {
            // DialogFragment.show commits its transaction asynchronously, so the dialog's view may
            // not exist yet when instance is assigned.
            instance = PreviewDialogFragment().also { it.show(activity.supportFragmentManager, tag) }
        }
    }

    override fun onClick(v: View?) {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.image_row, container, false)
        binding = ImageRowBinding.bind(view)

        // Glide refuses into() without a model: the loading image is the one shown.
        Glide.with(this)
            .asDrawable()
            .load(R.drawable.loading)
            .placeholder(R.drawable.shape_card_bg)
            .error(
                Glide.with(this)
                    .asDrawable()
                    .placeholder(R.drawable.shape_card_bg)
            ).into(binding!!.imageView)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding does not hold the destroyed view hierarchy; any binding!! after
        // this point would throw.
        binding = null
    }


    override fun onStart() {
        super.onStart()
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes
        // The width is two pixels less than the display width, so a 1080 px display gives a 1078
        // px dialog; the height follows the content.
        params?.width = (resources.displayMetrics.widthPixels - 2)
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = params
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
