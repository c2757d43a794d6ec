/* Stand-in for the Unity Ads SCAR adapter's error base: an error type, a message and its log arguments. */
package com.unity3d.scar.adapter.common;

public abstract class WebViewAdsError {
    public final Enum errorType;
    public final String message;
    public final Object[] logArgs;

    public WebViewAdsError(Enum errorType, String message, Object[] logArgs) {
        this.errorType = errorType;
        this.message = message;
        this.logArgs = logArgs;
    }

    public abstract String getDomain();
}
