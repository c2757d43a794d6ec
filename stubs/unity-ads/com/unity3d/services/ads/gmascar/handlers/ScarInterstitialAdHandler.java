/* Stand-in for the Unity Ads SDK's ScarInterstitialAdHandler (a load callback of its SCAR adapter). */
package com.unity3d.services.ads.gmascar.handlers;

public interface ScarInterstitialAdHandler {
}
