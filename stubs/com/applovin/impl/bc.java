/*
 * Stand-in for an AppLovin MAX SDK internal that the real applovin-sdk jar names otherwise (the
 * app reaches it only through dead DeferredCallRunnable kinds). The ad network is not rebuilt:
 * the call does nothing.
 */
package com.applovin.impl;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;

public class bc {
    public static void C(AppLovinAdViewEventListener listener, AppLovinAd ad, AppLovinAdView view, AppLovinAdViewDisplayErrorCode code) {}
}
