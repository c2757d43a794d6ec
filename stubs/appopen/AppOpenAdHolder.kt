/*
 * Stand-in for a Unity Ads SCAR adapter holder (Unity Ads is not served here; the app reaches it
 * only through dead modes of its AdMob callbacks). The ad network is not rebuilt.
 */
package appopen

import interstitial.ScarAdHolder
import interstitial.ScarAdListener

class AppOpenAdHolder(callback: ScarAdListener) : ScarAdHolder(callback)
