/*
 * Plain data holder for an item with an icon, a name and a date.
 */
package com.talvinex.shyari.model

import androidx.annotation.Keep

@Keep
data class Trending(
    val icon: String = "",
    val name: String = "",
    val date:String=""
)
