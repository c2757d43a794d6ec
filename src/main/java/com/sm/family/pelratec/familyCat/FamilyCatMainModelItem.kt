/*
 * Immutable record of three strings; @Keep keeps shrinking from removing or renaming it.
 */
package com.sm.family.pelratec.familyCat

import androidx.annotation.Keep

@Keep
data class FamilyCatMainModelItem(

    val catname: String,
    val icon: String,
    val url: String

)
