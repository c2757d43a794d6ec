/* Stand-in for the AdMob AdColony adapter's reward item (not served here). */
package rewarded;

import com.google.android.gms.ads.rewarded.RewardItem;

public class AdReward implements RewardItem {
    private final String type;
    private final int amount;

    public AdReward(String type, int amount, int kind) {
        this.type = type;
        this.amount = amount;
    }

    @Override
    public int getAmount() { return amount; }

    @Override
    public String getType() { return type; }
}
