/*
 * Inflates add_options_layout and looks up its delete and cancel buttons once by id.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import com.talvinex.shyari.R

/** View binding of the saved item's delete confirmation (add_options_layout): delete and cancel. */
class AddOptionsLayoutBinding private constructor(val root: View) {
    val btnAdd: Button = root.findViewById(R.id.btnAdd)
    val btnCancel: Button = root.findViewById(R.id.btnCancel)

    companion object {
        // Inflates with a null parent, so root is attached nowhere and the caller must place it,
        // for example as a dialog's content.
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            AddOptionsLayoutBinding(inflater.inflate(R.layout.add_options_layout, null, false))
    }
}
