/* Stand-in for the Unity Ads SCAR adapter's error events. */
package com.unity3d.scar.adapter.common;

public enum GMAEvent {
    AD_NOT_LOADED_ERROR
}
