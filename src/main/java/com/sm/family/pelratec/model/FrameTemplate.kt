/*
 * Holds one frame's background, forground and sample strings, mapped by Gson from the same JSON
 * keys.
 */
package com.sm.family.pelratec.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FrameTemplate(
    @SerializedName("background")
    val background: String,
    @SerializedName("forground")
    val forground: String,
    @SerializedName("sample")
    val sample: String,
)
