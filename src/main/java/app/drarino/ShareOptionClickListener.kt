/*
 * Routes a click on the share screen by the constructor's action number. Actions 0 and 1 share the
 * top or bottom image. Actions 2 and 3 save that image and show a dialog linked to the saved-items
 * navigation action. Any other number first tries a rewarded ad and then continues to the share
 * step.
 */
package app.drarino

import android.view.View
import ads.FullScreenCallbackWrapper
import app.ads2.RewardedAdManager
import app.dispatch.RewardEarnedListener
import app.util.AppUtils
import callbacks.ShareCardAfterReward
import com.talvinex.shyari.R
import com.talvinex.shyari.photoOnCards.PhotoOnCardShareFragment
import androidx.navigation.fragment.NavHostFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click handler for the share screen; the action number selects what the click does.
 */
class ShareOptionClickListener(val fragment: PhotoOnCardShareFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // Each job runs on a new IO scope not bound to the fragment, so onClick returns at
            // once.
            0 -> CoroutineScope(Dispatchers.IO).launch { TopImageSharer(fragment).run() }
            1 -> CoroutineScope(Dispatchers.IO).launch { BottomImageSharer(fragment).run() }
            2 -> {
                // The save runs in the background while the dialog shows at once, so the dialog
                // can appear before the file exists.
                CoroutineScope(Dispatchers.IO).launch { TopImageSaver(fragment).run() }
                val navHandle = NavHostFragment.findNavController(fragment)
                AppUtils.showDialog(navHandle, R.id.action_photoOnCardShareFragment_to_savedItems, fragment.requireActivity())
            }

            3 -> {
                CoroutineScope(Dispatchers.IO).launch { BottomImageSaver(fragment).run() }
                val navHandle = NavHostFragment.findNavController(fragment)
                AppUtils.showDialog(navHandle, R.id.action_photoOnCardShareFragment_to_savedItems, fragment.requireActivity())
            }

            else -> {
                val activity = fragment.requireActivity()
                val onFinished = ShareCardAfterReward(fragment, 13)
                // The ad is read from a shared holder; null means none is loaded yet.
                val rewardedAd = RewardedAdManager.rewardedAd
                if (rewardedAd != null) {
                    // The same flag object goes to the content callback and the reward listener,
                    // so both see one shared value.
                    val rewardEarned = Ref.BooleanRef()
                    rewardedAd.setFullScreenContentCallback(FullScreenCallbackWrapper(onFinished, rewardEarned, activity))
                    // The holder is read again with a safe call, so show is skipped if the ad was
                    // cleared meanwhile.
                    RewardedAdManager.rewardedAd?.show(activity, RewardEarnedListener(rewardEarned, 21))
                } else {
                    println("AppLog The rewarded ad wasn't ready yet.")
                    // Without an ad, the follow-up runs immediately, so sharing is never blocked.
                    onFinished.proceed()
                }
            }
        }
    }
}
