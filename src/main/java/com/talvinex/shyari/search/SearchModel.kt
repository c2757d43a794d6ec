/*
 * Holds one searchable name and the home-data section label it came from.
 */
package com.talvinex.shyari.search

import androidx.annotation.Keep

@Keep
data class SearchModel(
    val searchText: String?=null,
    val greetingType:String?=null,
)
