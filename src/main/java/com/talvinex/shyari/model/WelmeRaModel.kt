/*
 * Holds an icon string and a name, both empty by default.
 */
package com.talvinex.shyari.model

import androidx.annotation.Keep

@Keep
data class WelmeRaModel (
    val icon: String="",
    val name: String ="")
