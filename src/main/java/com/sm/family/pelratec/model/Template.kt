/*
 * Groups a list of FrameTemplate under a category icon and name, mapped by Gson from underscored
 * JSON keys.
 */
package com.sm.family.pelratec.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Template(
    @SerializedName("cat_Icon")
    val catIcon: String,
    @SerializedName("cat_Name")
    val catName: String,
    @SerializedName("frame_Template_List")
    val frameTemplateList: List<FrameTemplate>,
)
