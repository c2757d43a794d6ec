/*
 * Stand-in for the Google Mobile Ads SDK (see StandIn): what the interstitial, app-open and
 * rewarded stand-ins share. A load answers on the main looper; a show reports showed, impression
 * and (after the reward, if any) dismissed, in the SDK's order.
 */
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class FullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() { return adUnitId; }
    public FullScreenContentCallback getFullScreenContentCallback() { return fullScreenContentCallback; }
    public void setFullScreenContentCallback(FullScreenContentCallback callback) { fullScreenContentCallback = callback; }

    protected static <T extends FullScreenAd> void answer(T ad, AdLoadCallback<T> callback) {
        StandIn.post(() -> {
            if (StandIn.failLoads) callback.onAdFailedToLoad(StandIn.noFill());
            else callback.onAdLoaded(ad);
        });
    }

    /**
     * The activity is never read and nothing is drawn, while the SDK shows the ad over it; a
     * rewarded show grants its reward without the user watching anything.
     */
    protected void present(Activity activity, Runnable reward) {
        FullScreenContentCallback cb = fullScreenContentCallback;
        if (shown) {
            if (cb != null) cb.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
            return;
        }
        shown = true;
        if (cb != null) {
            cb.onAdShowedFullScreenContent();
            cb.onAdImpression();
        }
        StandIn.post(() -> {
            if (reward != null) reward.run();
            if (fullScreenContentCallback != null) fullScreenContentCallback.onAdDismissedFullScreenContent();
        });
    }
}
