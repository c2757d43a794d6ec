package app.bitmap

import android.graphics.Bitmap
import android.util.Log
import app.ads.webview.ProxyAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

// Bitmap ko process karo + UI update karo

suspend fun BitmapProcessor(
    bitmap: Bitmap,
    iv: ProxyAdapter
) {


    // The start time is taken before filtering, so the logged duration covers both the filter work
    // and the UI update.
    val bitmapForProcessingTime = System.currentTimeMillis()

    // Extra background pass sirf tab chalta hai jab ye flag false ho
    val skipBackgroundPass: Boolean? = true

    // Filter lagao; extra pass background (Default) thread pe karo
    val effectBitmap = if (skipBackgroundPass == false) {
        val filteredBitmap = BitmapFilters.process(bitmap)
        CoroutineScope(Dispatchers.Default).async { BitmapTransform(filteredBitmap) }.await()
    } else {
        // Filtering runs on the caller's dispatcher. Only the image apply step is switched to
        // Main.
        BitmapFilters.process(bitmap)
    }

    // Main thread pe UI update
    withContext(Dispatchers.Main) { ImageApplier(iv, effectBitmap) }

    // Time log karo
    Log.e(
        "TAG",
        "bitmapForProcessingTime: " + (System.currentTimeMillis() - bitmapForProcessingTime)
    )
}
