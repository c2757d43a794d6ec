/*
 * Gson fills this immutable value type from a JSON object whose keys activeContentCat,
 * layerFrameData and visibility match the SerializedName tags. @Keep stops code shrinking from
 * removing or renaming it, so those names still line up.
 */
package com.sm.family.pelratec.command

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.sm.family.pelratec.model.Template

@Keep
data class AllWishesAwsRootDto(
    @SerializedName("activeContentCat")
    val activeContentCat: Int,
    @SerializedName("layerFrameData")
    val layerFrameData: List<Template>,
    @SerializedName("visibility")
    val visibility: Boolean
)
