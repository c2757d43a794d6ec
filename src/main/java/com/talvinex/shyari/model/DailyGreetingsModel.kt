/*
 * Holds an icon string and a name, both empty unless supplied.
 */
package com.talvinex.shyari.model

import androidx.annotation.Keep

@Keep
data class DailyGreetingsModel(

    val icon: String = "",
    val name: String = ""

)
