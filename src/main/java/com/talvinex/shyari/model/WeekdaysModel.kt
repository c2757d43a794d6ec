/*
 * Plain data holder pairing an icon with a name for a weekday entry.
 */
package com.talvinex.shyari.model

import androidx.annotation.Keep

@Keep
data class WeekdaysModel(
    val icon: String = "",
    val name: String = "",
)
