/*
 * Holds a labelled colour filter with red, green, blue and saturation values, mapped by Gson from
 * matching JSON keys.
 */
package com.sm.family.pelratec.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class FilterData(
    @SerializedName("text")
    var text: String,
    @SerializedName("red")
    var red: Float,
    @SerializedName("green")
    var green: Float,
    @SerializedName("blue")
    var blue: Float,
    @SerializedName("saturation")
    var saturation: Float
)
