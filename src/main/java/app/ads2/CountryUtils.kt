/*
 * Returns an upper-case country code, trying the SIM's country first, then the network's, then the
 * default locale's country.
 */
package app.ads2

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

object CountryUtils {

    fun getCountryCode(context: Context): String {
        // The as? cast yields null if the service is missing, so both codes become null and the
        // locale is used.
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val simCountry = telephonyManager?.simCountryIso?.uppercase(Locale.US)
        val networkCountry = telephonyManager?.networkCountryIso?.uppercase(Locale.US)

        // Empty strings count as missing, the same as null.
        return when {
            !simCountry.isNullOrEmpty() -> simCountry
            !networkCountry.isNullOrEmpty() -> networkCountry
            else -> Locale.getDefault().country.uppercase(Locale.US)
        }
    }
}
