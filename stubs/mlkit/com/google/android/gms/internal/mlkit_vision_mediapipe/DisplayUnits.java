/* Stand-in for ML Kit's internal dp-to-pixel helper (not served here), which the text editor calls. */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import android.content.Context;
import android.util.TypedValue;

public final class DisplayUnits {
    private DisplayUnits() {}

    /** dp in pixels on this context's display, rounded. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
