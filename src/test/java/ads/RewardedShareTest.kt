package ads

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.ads2.RewardedAdCallback
import app.ads2.RewardedAdManager
import app.dispatch.RewardEarnedListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RewardedShareTest {

    @Test
    fun theShareGoesOnAfterTheRewardAndTheNextAdLoads() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RewardedAd.load(activity, "unit", AdRequest.Builder().build(), RewardedAdCallback {})
        shadowOf(Looper.getMainLooper()).idle()
        val ad = RewardedAdManager.rewardedAd!!
        var shares = 0

        // As the share screen's share button wires it.
        val rewardEarned = Ref.BooleanRef()
        ad.setFullScreenContentCallback(FullScreenCallbackWrapper({ shares++ }, rewardEarned, activity))
        ad.show(activity, RewardEarnedListener(rewardEarned, 21))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, shares)
        assertTrue(RewardedAdManager.loaded)
        assertTrue(RewardedAdManager.rewardedAd !== ad)
    }
}
