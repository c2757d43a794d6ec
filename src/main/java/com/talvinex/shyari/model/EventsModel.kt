/*
 * Holds an icon string and a name, each defaulting to empty.
 */
package com.talvinex.shyari.model

import androidx.annotation.Keep

@Keep
data class EventsModel(
    val icon: String = "",
    val name: String = ""

    )
