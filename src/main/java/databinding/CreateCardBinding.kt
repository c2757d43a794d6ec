/*
 * Finds every view of the card profile form once, when the binding is built, in a root that must
 * be a LinearLayout. The getters after the fields store nothing of their own: each returns
 * avatarIV or one of the four text fields. So text or an image set through one name shows through
 * all the others.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.isseiaoki.simplecropview.CropImageView
import com.talvinex.shyari.R
import io.getstream.avatarview.AvatarView

/**
 * The card profile form (layout custom_dialog_two). The profile-form helpers name its fields and
 * avatar by their own names: those read the same views.
 */
class CreateCardBinding private constructor(val root: LinearLayout) {
    val closeDialog: ImageView = root.findViewById(R.id.closeDialog)
    val cropLayout: LinearLayout = root.findViewById(R.id.cropLayout)
    val cropImageView: CropImageView = root.findViewById(R.id.cropImageView)
    val mDone: Button = root.findViewById(R.id.mDone)
    val formLayout: LinearLayout = root.findViewById(R.id.formLayout)
    val cardAvatar: View = root.findViewById(R.id.cardAvatar)
    val avatarIV: AvatarView = root.findViewById(R.id.avatarIV)
    val plusLinear: LinearLayout = root.findViewById(R.id.plusLinear)
    val cardRemove: TextView = root.findViewById(R.id.cardRemove)
    val myLinear: LinearLayout = root.findViewById(R.id.myLinear)
    val myImage: Button = root.findViewById(R.id.myImage)
    val nameET: EditText = root.findViewById(R.id.nameET)
    val cNameET: EditText = root.findViewById(R.id.cNameET)
    val mobileET: EditText = root.findViewById(R.id.mobileET)
    val webNameET: EditText = root.findViewById(R.id.webNameET)
    val pDone: Button = root.findViewById(R.id.pDone)

    val avatarView: AvatarView get() = avatarIV
    val avatar: AvatarView get() = avatarIV
    val primaryImage: AvatarView get() = avatarIV
    val nameInput: EditText get() = nameET
    val companyInput: EditText get() = cNameET
    val mobileInput: EditText get() = mobileET
    val websiteInput: EditText get() = webNameET
    /**
     * These are the same four fields in the same order as the getters above, so topTextInput and
     * nameInput are one EditText.
     */
    val topTextInput: EditText get() = nameET
    val bottomTextInput: EditText get() = cNameET
    val infoTextInput: EditText get() = mobileET
    val circularTextInput: EditText get() = webNameET

    companion object {
        /**
         * Inflated with no parent, so root gets no container layout params until the caller adds
         * it somewhere.
         */
        fun inflate(inflater: LayoutInflater): CreateCardBinding =
            bind(inflater.inflate(R.layout.custom_dialog_two, null, false))

        /**
         * The cast throws ClassCastException if the view is not a LinearLayout.
         */
        fun bind(view: View): CreateCardBinding = CreateCardBinding(view as LinearLayout)
    }
}
