package app.ads2

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

object CountryUtils {

    fun getCountryCode(context: Context): String {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val simCountry = tm?.simCountryIso?.uppercase(Locale.US)
        val networkCountry = tm?.networkCountryIso?.uppercase(Locale.US)

        // The SIM country wins, then the current network's, then the default locale's. The result
        // is upper case and may be empty.
        return when {
            !simCountry.isNullOrEmpty() -> simCountry
            !networkCountry.isNullOrEmpty() -> networkCountry
            else -> Locale.getDefault().country.uppercase(Locale.US)
        }
    }
}
