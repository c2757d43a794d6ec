package avatar

import android.content.Context
import androidx.lifecycle.ViewModelStoreOwner as v0_2
import b0.H_2
import com.sm.family.pelratec.fragments.FamilyLayerHomeFragment
import com.sm.family.pelratec.fragments.PreviewFragment
import com.sm.family.pelratec.fragments.SeeAllFragment
import io.getstream.avatarview.AvatarView
import java.io.File
import coil.util.CoilUtils
import okhttp3.OkHttpClient
import io.getstream.avatarview.coil.AvatarImageLoaderFactory

/**
 * kind selects what invoke returns. target must have the type that kind expects, or the cast
 * throws.
 */
public class LazyProvider(
    @JvmField public val target: Any,
    @JvmField public val kind: Int
) : kotlin.jvm.internal.Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                val holder = this.target as AvatarImageLoaderFactory

                // Every call builds a new client with its own cache instance from the holder's
                // context.
                val httpClient = OkHttpClient.Builder()
                    .cache(CoilUtils.createDefaultCache(holder.context as Context))
                    .build()

                return httpClient
            }
            1 -> {
                val view = this.target as AvatarView

                view.invalidate()

                return Unit
            }
            2 -> {
                return this.target as FamilyLayerHomeFragment
            }
            // Kinds 3, 5 and 7 delegate to another LazyProvider whose result must be a v0_2.
            3 -> {
                val holder = this.target as LazyProvider

                val viewModelProvider = holder.invoke() as v0_2
                return viewModelProvider
            }
            4 -> {
                return this.target as PreviewFragment
            }
            5 -> {
                val holder = this.target as LazyProvider

                val viewModelProvider = holder.invoke() as v0_2
                return viewModelProvider
            }
            6 -> {
                return this.target as SeeAllFragment
            }
            7 -> {
                val holder = this.target as LazyProvider

                val viewModelProvider = holder.invoke() as v0_2
                return viewModelProvider
            }
            8 -> {
                val provide = this.target as H_2

                val file = (provide.a as () -> Any?).invoke() as File
                val path = file.absolutePath

                // The check and the add share one lock, so two callers can't both register the
                // same path. A second registration of a path throws.
                synchronized(H_2.k_2) {
                    if (H_2.j.contains(path))
                        error(
                            "There are multiple DataStores active for the same file: $file. You " +
                                "should either maintain your DataStore as a singleton or confirm " +
                                "that there is no two DataStore's active on the same file (by " +
                                "confirming that the scope is cancelled)."
                        )
                    H_2.j.add(path)
                }

                return file
            }
        }

        // Negative kinds and kinds above 8 end here and need an s2.b_2 target.
        val holder = this.target as s2.b_2

        val httpClient = OkHttpClient.Builder()
            .cache(CoilUtils.createDefaultCache(holder.a))
            .build()

        return httpClient
    }
}
