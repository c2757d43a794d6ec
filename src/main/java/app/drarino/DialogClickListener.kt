/*
 * Click handler for two kinds of dialog buttons, chosen by which constructor built it and recorded
 * in kind. For kind 0, action 0 resets the stored eventSize to 0, pops the fragment's back stack
 * and dismisses the dialog. Any other action for kind 0 dismisses the dialog and reloads the
 * fragment's profiles. For kind 1, the handler navigates to action with a rewarded ad, dismisses
 * the dialog and releases the screen orientation.
 */
package app.drarino

import android.app.AlertDialog
import android.app.Dialog
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.talvinex.shyari.photoOnCards.CreateCardFragment
import utils.navigateWithRewardedAd

class DialogClickListener : View.OnClickListener {
    private var kind : Int = 0
    /**
     * Each constructor sets only the fields for its kind. onClick reads just those fields, since
     * reading another kind's lateinit field would throw.
     */
    private lateinit var dialog : Dialog
    private lateinit var editor : SharedPreferences.Editor
    private lateinit var fragment : CreateCardFragment
    private lateinit var nav : NavController
    private lateinit var activity : FragmentActivity
    private  var action : Int=0

    constructor(
        action : Int,
        editor: SharedPreferences.Editor,
        fragment: CreateCardFragment,
        dialog : AlertDialog

    ) : super() {
        this.kind=0
        this.action=action
        this.editor=editor
        this.fragment=fragment
        this.dialog=dialog

    }

    constructor(
        nav : NavController,
        action : Int,
        activity: FragmentActivity,
        dialog : Dialog

    ) : super() {
        this.kind=1
        this.nav=nav
        this.action=action
        this.activity=activity
        this.dialog=dialog

    }

    override fun onClick(view: View?) {
        if (kind==0){
            if (action==0){
                editor.apply{
                    putInt("eventSize",0)
                    apply()
                    commit()
                }
                fragment.findNavController().popBackStack()
                dialog.dismiss()
            }else{

                dialog.dismiss()
                fragment.loadProfiles()
            }
        }else{
            navigateWithRewardedAd(nav, activity, action)
            dialog.dismiss()
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }

    }
}
