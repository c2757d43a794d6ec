/*
 * Holds icon, name and date strings; MainModel uses it for festivals and videoGreetings.
 */
package com.talvinex.shyari.model

import androidx.annotation.Keep

@Keep
data class FestivalModels(
    val icon: String = "",
    val name: String="",
    val date: String=""


)
