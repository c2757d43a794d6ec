/*
 * Builds the error reported when an ad is asked to show before it has loaded. It is tagged with
 * the AD_NOT_LOADED_ERROR event and the fixed domain "GMA" that getDomain reports.
 */
package com.unity3d.scar.adapter.common;

import metadata.AdMetadata;

import text.Strings;

public final class AdNotLoadedError extends WebViewAdsError {
    public AdNotLoadedError(Enum errorType, String message, Object[] logArgs) {
        super(errorType, message, logArgs);
    }

    @Override // com.unity3d.scar.adapter.common.WebViewAdsError
    public final String getDomain() {
        return "GMA";
    }

    /**
     * The message names the placement; the log arguments are the placement id, the request id and
     * that message.
     */
    public static AdNotLoadedError forPlacement(AdMetadata providerData) {
        String errorMessage = Strings.concat("Cannot show ad that is not loaded for placement ", providerData.placementId);
        // The message is both the error's text and the last log argument, so a log line carries it
        // next to the two ids.
        return new AdNotLoadedError(GMAEvent.AD_NOT_LOADED_ERROR, errorMessage, new Object[]{providerData.placementId, providerData.requestId, errorMessage});
    }
}
