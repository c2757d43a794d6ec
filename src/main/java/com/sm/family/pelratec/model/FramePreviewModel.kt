/*
 * Holds one frame preview: two nullable strings and a nullable photo bitmap, all defaulting to
 * null.
 */
package com.sm.family.pelratec.model

import android.graphics.Bitmap
import androidx.annotation.Keep

@Keep
data class FramePreviewModel(
    var bgImage: String? = null,
    var photo: Bitmap? = null,
    var fbImage: String? = null
)
