// Stand-in for media3's Util.SDK_INT.
package mediautil

import android.os.Build

object Platform {
    @JvmField
    val sdkInt: Int = Build.VERSION.SDK_INT
}
