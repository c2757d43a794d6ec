/*
 * Holds icon, name and date strings, matching the fields of FestivalModels.
 */
package com.talvinex.shyari.model

import androidx.annotation.Keep

@Keep
data class FestivalNewModel(
    val icon: String = "",
    val name: String="",
    val  date: String=""
)
