/*
 * Wraps the inflated save dialog layout and resolves its four views once, when the binding is
 * built.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.talvinex.shyari.R

/** View binding of alert_preview_save, the editor's saved-frame dialog. */
class AlertPreviewSaveBinding private constructor(val root: View) {
    val imageAlert: ImageView = root.findViewById(R.id.imageAlert)
    val alertAdsContainer: LinearLayout = root.findViewById(R.id.alertAdsContainer)
    val continueButton: TextView = root.findViewById(R.id.continueButton)
    val cancleButton: TextView = root.findViewById(R.id.cancleButton)

    companion object {
        // parent and attach go straight to LayoutInflater.inflate. With attach true the returned
        // root is the parent rather than the dialog layout, and the lookups search the parent.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            AlertPreviewSaveBinding(inflater.inflate(R.layout.alert_preview_save, parent, attach))
    }
}
