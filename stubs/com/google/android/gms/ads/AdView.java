/*
 * Stand-in for the Google Mobile Ads SDK (see StandIn): a banner view. A load fills it with a
 * blank view of the ad size and tells the listener loaded (or failed, when StandIn.failLoads).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public AdSize getAdSize() { return adSize; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public String getAdUnitId() { return adUnitId; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }
    public AdListener getAdListener() { return adListener; }

    /**
     * The request argument is never read and no network call is made, while the SDK fetches an ad
     * for it.
     */
    public void loadAd(AdRequest request) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        StandIn.post(() -> {
            AdListener listener = adListener;
            if (StandIn.failLoads) {
                if (listener != null) listener.onAdFailedToLoad(StandIn.noFill());
                return;
            }
            removeAllViews();
            View blank = new View(getContext());
            addView(blank, new LayoutParams(adSize.getWidthInPixels(getContext()), adSize.getHeightInPixels(getContext())));
            if (listener != null) {
                listener.onAdLoaded();
                listener.onAdImpression();
            }
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
