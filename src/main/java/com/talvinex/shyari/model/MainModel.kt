/*
 * Groups nullable lists of item models into one container. Every list defaults to null, so callers
 * must check for null before reading any section.
 */
package com.talvinex.shyari.model

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class MainModel(

    var trending: ArrayList<Trending>? = null,

    val categories: ArrayList<CategoriesModel>? = null,

    val categoriesNew: ArrayList<CategoriesModel>? = null,

    val weekdays: ArrayList<WeekdaysModel>? = null,

    val dailygreetings: ArrayList<DailyGreetingsModel>? = null,

    val events: ArrayList<EventsModel>? = null,

    var festivals: ArrayList<FestivalModels> ?=null,

    val festivalsNew: ArrayList<FestivalNewModel>? = null,

    val videoGreetings: ArrayList<FestivalModels>? = null,

    val dualphotoframe: ArrayList<WelmeRaModel>? = null,

    ) {
}
