/*
 * Wraps fragment_buttons' root and resolves the ad row and the seven buttons once by id at
 * construction, so each field is a fixed view that callers read directly.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.talvinex.shyari.R

/** View binding of the category hub (fragment_buttons): its ad row and seven content buttons. */
class CreateCardBinding private constructor(val root: View) {
    val adLayout: LinearLayout = root.findViewById(R.id.adLayout)
    val firstButton: Button = root.findViewById(R.id.firstButton)
    val secondButton: Button = root.findViewById(R.id.secondButton)
    val thirdButton: Button = root.findViewById(R.id.thirdButton)
    val fourthButton: Button = root.findViewById(R.id.fourthButton)
    val fifthButton: Button = root.findViewById(R.id.fifthButton)
    val sixthButton: Button = root.findViewById(R.id.sixthButton)
    val seventhButton: Button = root.findViewById(R.id.seventhButton)

    companion object {
        // Passes parent and attachToParent straight to LayoutInflater.inflate; when attaching,
        // inflate returns the parent, and the id lookups still find the children under it.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            CreateCardBinding(inflater.inflate(R.layout.fragment_buttons, parent, attachToParent))
    }
}
