/* Stand-in for the AdMob AdColony adapter's rewarded renderer: its AdMob callback. */
package rewarded;

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

public class RewardedAdEntry {
    public MediationRewardedAdCallback adCallback;
}
