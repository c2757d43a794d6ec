/*
 * Returns a value chosen by the integer kind, computed from the single stored target: an OkHttp
 * client backed by Coil's default disk cache, a view redraw, a fragment or a delegated
 * ViewModelStoreOwner, or a DataStore file. Each branch casts target to the type its kind expects,
 * so a mismatched pair throws ClassCastException. Kind 8 also records the file's absolute path in
 * the shared set on SingleProcessDataStore, so a second call for the same path fails unless the
 * path was removed in between.
 */
package avatar

import android.content.Context
import androidx.lifecycle.ViewModelStoreOwner
import datastore.SingleProcessDataStore
import com.sm.family.pelratec.fragments.FamilyLayerHomeFragment
import com.sm.family.pelratec.fragments.PreviewFragment
import com.sm.family.pelratec.fragments.SeeAllFragment
import io.getstream.avatarview.AvatarView
import java.io.File
import coil.util.CoilUtils
import okhttp3.OkHttpClient
import io.getstream.avatarview.coil.AvatarImageLoaderFactory
import imageloader.ImageLoaderContext

public class LazyProvider(
    @JvmField public val target: Any,
    @JvmField public val kind: Int
) : kotlin.jvm.internal.Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                val holder = this.target as AvatarImageLoaderFactory

                // A new client is built on every call, with its HTTP cache set to Coil's default
                // disk cache for the holder's context. Callers that want one shared client must
                // keep the result.
                return OkHttpClient.Builder()
                    .cache(CoilUtils.createDefaultCache(holder.context as Context))
                    .build()
            }
            1 -> {
                val view = this.target as AvatarView

                // This only schedules a redraw, and the Unit return carries no value.
                view.invalidate()

                return Unit
            }
            2 -> {
                // Kinds 2, 4 and 6 return the target itself, cast to that kind's fragment class.
                return this.target as FamilyLayerHomeFragment
            }
            // Kinds 3, 5 and 7 delegate to another LazyProvider whose result must be a ViewModelStoreOwner.
            3 -> {
                val holder = this.target as LazyProvider

                return holder.invoke() as ViewModelStoreOwner
            }
            4 -> {
                return this.target as PreviewFragment
            }
            5 -> {
                val holder = this.target as LazyProvider

                return holder.invoke() as ViewModelStoreOwner
            }
            6 -> {
                return this.target as SeeAllFragment
            }
            7 -> {
                val holder = this.target as LazyProvider

                return holder.invoke() as ViewModelStoreOwner
            }
            8 -> {
                val provide = this.target as SingleProcessDataStore

                val file = (provide.produceFile as () -> Any?).invoke() as File
                val path = file.absolutePath

                // The check and the insert share one lock, so two threads opening the same path
                // cannot both pass the contains test. The second caller gets IllegalStateException
                // from error. For example, two stores whose produceFile yields the same file
                // resolve to one absolute path, so the second call throws.
                synchronized(SingleProcessDataStore.activeFilesLock) {
                    if (SingleProcessDataStore.activeFiles.contains(path))
                        error(
                            "There are multiple DataStores active for the same file: $file. You " +
                                "should either maintain your DataStore as a singleton or confirm " +
                                "that there is no two DataStore's active on the same file (by " +
                                "confirming that the scope is cancelled)."
                        )
                    SingleProcessDataStore.activeFiles.add(path)
                }

                return file
            }
        }

        // Negative kinds and kinds above 8 end here and need an ImageLoaderContext target.
        val holder = this.target as ImageLoaderContext

        return OkHttpClient.Builder()
            .cache(CoilUtils.createDefaultCache(holder.context))
            .build()
    }
}
