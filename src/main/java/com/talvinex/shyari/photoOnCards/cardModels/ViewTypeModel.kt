/*
 * Immutable card item that pairs an integer view type with optional user text fields, a profile
 * bitmap and a Firebase Storage background reference.
 */
package com.talvinex.shyari.photoOnCards.cardModels

import android.graphics.Bitmap
import androidx.annotation.Keep
import com.google.firebase.storage.StorageReference

@Keep
data class ViewTypeModel(
    val viewType:Int,
    val u_name:String?,
    val u_comp_name:String?,
    val u_mob:String?,
    val u_web_name:String?,
    val u_profile:Bitmap?,
    val background: StorageReference?
)
