/*
 * Holds one category's icon and name, plus an integer type defaulting to 1.
 */
package com.talvinex.shyari.model

import androidx.annotation.Keep

@Keep
data class CategoriesModel(
    val icon: String = "",
    val name: String = "",

    val type: Int = 1
) {
}
