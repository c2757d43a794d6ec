/*
 * Loads a bitmap through AdsBridge from the last entry of sources and stores it in the shared
 * holder. It then registers, on the main thread, a CardListObserver on backgroundList tied to the
 * fragment's view lifecycle. When references arrive, the models are built from the held bitmap. An
 * empty sources list throws at the index lookup.
 */
package app.drarino

import android.graphics.Bitmap
import com.talvinex.shyari.photoOnCards.CreateCardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import app.ads2.AdsBridge

fun loadCardBitmap(
    bitmapHolder: Ref.ObjectRef<Bitmap?>,
    fragment: CreateCardFragment,
    sources: List<Any>,
    topOfName: String,
    bottomOfName: String,
    additionalInformation: String,
    circularText: String
) {
    // the last source becomes the background shared by all designs
    bitmapHolder.element =
        AdsBridge.getInstance().loadBitmap(fragment.requireContext(), sources[sources.lastIndex])
    GlobalScope.launch(Dispatchers.Main) {
        fragment.backgroundList.observe(
            fragment.viewLifecycleOwner,
            CardListObserver(
                fragment,
                topOfName,
                bottomOfName,
                additionalInformation,
                circularText,
                bitmapHolder
            )
        )
    }
}
