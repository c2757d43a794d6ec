// Stand-in for androidx.core's ContextCompat.getSystemService as Coil's code reaches it, and for
// its Api29Impl.getOpPackageName as PermissionChecker's copy in AppUtils reaches it.
package compat

import android.content.Context
import androidx.core.content.ContextCompat

object ContextHelper {
    @JvmStatic
    fun <T> getSystemService(context: Context, serviceClass: Class<T>): T? = ContextCompat.getSystemService(context, serviceClass)

    @JvmStatic
    fun opPackageName(context: Context): String = context.opPackageName
}
