package com.sm.smadlib.model

import androidx.annotation.Keep

/**
 * The in-house ad list as the ad server sends it.
 */
@Keep
class InHouse {
    var inhousead: List<Inhousead> = ArrayList()
}

/**
 * One cross-promoted app and its images by size.
 */
@Keep
class Inhousead {
    var smid: String = ""
    var country: String = ""
    var pkg: String = ""
    var larger_banner: List<String> = ArrayList()
    var banner: List<String> = ArrayList()
    var mrect: List<String> = ArrayList()
    var nativebanner: List<String> = ArrayList()
    var native: List<String> = ArrayList()
}
