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
public interface e_2 {
    void a(Context context, BannerView bannerView, AdMetadata adTagSpec, int adSizeWidth, int adSizeHeight, ScarBannerAdHandler scarAdHandler);

    void c(Context context, AdMetadata adTagSpec, ScarInterstitialAdHandler scarInterstitialAdHandler);

    void b(Context context, AdMetadata adTagSpec, ScarRewardedAdHandler scarRewardedAdHandler);
}
