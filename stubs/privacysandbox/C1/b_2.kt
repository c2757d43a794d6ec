// Stand-in for androidx.privacysandbox.ads' AdServicesInfo: a() is the AdServices extension level.
package C1

import android.os.ext.SdkExtensions

object b_2 {
    @JvmStatic
    fun a(): Int = SdkExtensions.getExtensionVersion(1000000)
}
