package app.ads2

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings: the ad config ("priority", "placement", "all", "admob"), the in-house ad
 * list ("inhouse") and the rewarded gate ("entry").
 */
fun getPreferences(context: Context): SharedPreferences =
    context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
