// Stand-in for androidx.privacysandbox.ads' AdServicesInfo: adServicesVersion() is the AdServices extension level.
package adservices

import android.os.ext.SdkExtensions

object AdServicesInfo {
    /**
     * Unlike the library, this has no API-level check; the library returns 0 below Android 11
     * rather than calling SdkExtensions.
     */
    @JvmStatic
    fun adServicesVersion(): Int = SdkExtensions.getExtensionVersion(1000000)
}
