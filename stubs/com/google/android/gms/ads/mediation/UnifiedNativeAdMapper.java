/*
 * Stand-in for a Google Mobile Ads mediation internal (see com.google.android.gms.ads.StandIn):
 * the app reaches it only through the dead mediation modes of its ad listeners. No ad is shown.
 */
package com.google.android.gms.ads.mediation;

import java.util.List;

/**
 * Each setter only stores its value; unlike the SDK's mapper, this stub has no getters, so nothing
 * set here is read back.
 */
public class UnifiedNativeAdMapper {
    private String headline, body, callToAction, advertiser, store, price;
    private List<?> images;
    private Object icon, mediaContent, extras;
    private Double starRating;
    private boolean overrideImpressionRecording, overrideClickHandling;

    public void setHeadline(String headline) { this.headline = headline; }
    public void setImages(List<?> images) { this.images = images; }
    public void setBody(String body) { this.body = body; }
    public void setIcon(Object icon) { this.icon = icon; }
    public void setCallToAction(String callToAction) { this.callToAction = callToAction; }
    public void setAdvertiser(String advertiser) { this.advertiser = advertiser; }
    public void setStarRating(Double starRating) { this.starRating = starRating; }
    public void setStore(String store) { this.store = store; }
    public void setPrice(String price) { this.price = price; }
    public void zzd(Object mediaContent) { this.mediaContent = mediaContent; }
    public void zze(Object extras) { this.extras = extras; }
    public void setOverrideImpressionRecording(boolean value) { overrideImpressionRecording = value; }
    public void setOverrideClickHandling(boolean value) { overrideClickHandling = value; }
}
