/*
 * Routes one view click to an action chosen by kind, with target and extra cast to the types that
 * action expects. The actions confirm a download, delete the shown saved image from an activity or
 * a fragment, open a search result, close a dialog, or forward a click and then report a
 * dismissal. A target or extra of the wrong type for its kind throws ClassCastException only when
 * the view is clicked, not when the handler is built.
 */
package app.family.layer

import android.app.AlertDialog
import android.app.Dialog
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.talvinex.shyari.R
import com.talvinex.shyari.search.SearchModel
import com.talvinex.shyari.ui.savedItems.SyveFenFragment
import com.inmobi.media.X6_2
import com.inmobi.media.y7
import com.sm.family.pelratec.fragments.PreviewFragment
import com.sm.family.pelratec.layerSavedItems.LayerSyveFenActivity
import androidx.navigation.fragment.NavHostFragment
import app.ads2.RewardedAdManager
import app.search.SearchAdapter
import app.util.StorageUtils
import widget.DismissCallback
import java.io.File

class ClickHandler(
    val kind: Int, val target: Any, val extra: Any
) : View.OnClickListener {
    /**
     * Builds kind 4, with the activity as target and the dialog as extra, so a click dismisses the
     * dialog and resets the requested orientation to unspecified.
     */
    constructor(alert: Dialog, activity: FragmentActivity) : this(4, activity, alert)

    override fun onClick(v: View) {
        when (kind) {
            0 -> PreviewFragment.onDownloadAlertConfirm(
                target as PreviewFragment, extra as Dialog, v
            )
            1 -> {
                val activity = target as LayerSyveFenActivity
                val adp = activity.binding.viewPager
                val pos = adp.currentItem
                val list = activity.imageList
                // The bounds check skips removal when the pager points past the list, but the
                // dialog is still dismissed. Example: three paths on page 1 leave two in the
                // adapter; one path on page 0 leaves none, which finishes the activity.
                if (pos < list.size) {
                    val removedPath = list[pos]
                    list.remove(removedPath)
                    val adapter = activity.syveFenAdapter
                    adapter.items.clear()
                    // The adapter's items are rebuilt from the trimmed list and the adapter is set
                    // on the pager again so it shows the new pages.
                    adapter.items.addAll(list)
                    adapter.notifyDataSetChanged()
                    activity.binding.viewPager.adapter = activity.syveFenAdapter
                    // The file is deleted only after the list and pager have dropped it; the
                    // result of delete is not checked, so the page goes away even if deletion
                    // fails.
                    File(removedPath).delete()
                    if (list.size == 0) activity.finish()
                }
                (extra as AlertDialog).dismiss()
            }
            2 -> {
                val adapter = target as SearchAdapter
                val fragment = adapter.fragment
                val obj =
                    extra as SearchModel
                if (obj.searchText == obj.searchText) {
                    val nav = NavHostFragment.findNavController(fragment)
                    val activity = fragment.requireActivity()
                    // The destination receives the result's greetingType under categoryName and
                    // its searchText under catName.
                    val args = Bundle().apply {
                        putString("categoryName", obj.greetingType)
                        putString("catName", obj.searchText)
                    }
                    val action: (Boolean) -> Unit = {
                        nav.navigate(R.id.to_allImageFragment, args)
                    }
                    // With rewarded ads enabled, navigation is handed to StorageUtils.showAdThen
                    // as a callback; otherwise it runs at once with false.
                    if (RewardedAdManager.enabled) {
                        StorageUtils.showAdThen(action, activity)
                    } else action(false)
                }
            }
            3 -> {
                val fragment = target as SyveFenFragment
                val adp = fragment.binding.viewPager
                val pos = adp.currentItem
                val list = fragment.savedList
                // Same removal as kind 1, but for the saved-items fragment, and an empty list pops
                // the navigation back stack instead of finishing an activity.
                if (pos < list.size) {
                    val removedPath = list[pos]
                    list.remove(removedPath)
                    val adapter = fragment.syveFenAdapter
                    adapter.items.clear()
                    adapter.items.addAll(list)
                    adapter.notifyDataSetChanged()
                    fragment.binding.viewPager.adapter = fragment.syveFenAdapter
                    File(removedPath).delete()
                    if (list.size == 0) NavHostFragment.findNavController(fragment).popBackStack()
                }
                (extra as AlertDialog).dismiss()
            }
            4 -> {
                (extra as Dialog).dismiss()
                (target as FragmentActivity).requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
            // The wrapped listener runs first with the same view, then the callback is told to
            // dismiss with code 1.
            5 -> {
                val callback = target as DismissCallback
                (extra as View.OnClickListener).onClick(v)
                callback.dispatchDismiss(1)
            }
            else -> y7.a(target as y7, extra as X6_2, v)
        }
    }
}
