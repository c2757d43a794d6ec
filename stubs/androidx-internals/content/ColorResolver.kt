// Stand-in for androidx.core's ContextCompat.getColor.
package content

import android.content.Context
import androidx.core.content.ContextCompat

object ColorResolver {
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
