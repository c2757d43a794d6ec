/* Stand-in for the OneSignal SDK's in-app-message WebView manager (OneSignal is not served here):
 * setupWebView sets up the message's web view in the activity. Not the SDK: it shows no message. */
package com.onesignal;

import android.app.Activity;
import android.webkit.WebView;

public class WebViewManager {
    public WebView webView;
    public String html;

    public static void setupWebView(WebViewManager manager, Activity activity, String html, Object options) {
        manager.webView = new WebView(activity);
        manager.html = html;
        manager.webView.loadData(html, "text/html; charset=utf-8", "base64");
    }
}
