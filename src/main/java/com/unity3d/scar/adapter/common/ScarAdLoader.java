/*
 * A caller picks the method for the ad's format and passes the context, the placement metadata and
 * that format's handler.
 */
package com.unity3d.scar.adapter.common;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.banners.BannerView;

import metadata.AdMetadata;

/**
 * One load entry point per ad format, each taking the handler of its format. Only banners also
 * take a width and height.
 */
public interface ScarAdLoader {
    /**
     * The banner size comes as two separate ints beside the BannerView. The other two formats have
     * no size of their own to pass.
     */
    void loadBannerAd(Context context, BannerView bannerView, AdMetadata adTagSpec, int adSizeWidth, int adSizeHeight, ScarBannerAdHandler scarAdHandler);

    void loadInterstitialAd(Context context, AdMetadata adTagSpec, ScarInterstitialAdHandler scarInterstitialAdHandler);

    void loadRewardedAd(Context context, AdMetadata adTagSpec, ScarRewardedAdHandler scarRewardedAdHandler);
}
