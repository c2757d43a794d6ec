/*
 * Loads an image from a URI, scales it so its longer side is 800 pixels while keeping its aspect
 * ratio, and stores the result in a shared reference. It then hands that reference and the
 * fragment to FramePreviewBitmapSetter on the main dispatcher.
 */
package app.preview

import android.graphics.Bitmap
import app.ads2.AdsBridge
import com.talvinex.shyari.ui.fragments.FramePreviewFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

suspend fun loadFramePreview(context: android.content.Context, uri: android.net.Uri, bitmapRef: Ref.ObjectRef<android.graphics.Bitmap?>, fragment: FramePreviewFragment) {
    try {
        // The !! turns a null result into an exception, which the catch below swallows, leaving
        // bitmapRef unchanged.
        val originalBitmap = AdsBridge.getInstance().loadBitmap(context, uri)!!
        val aspectRatio = originalBitmap.width.toFloat() / originalBitmap.height.toFloat()
        val targetWidth: Int
        val targetHeight: Int
        // A 2000x1000 image has ratio 2, giving 800x400, while 1000x2000 has ratio 0.5, giving
        // 400x800.
        if (aspectRatio > 1) {
            targetWidth = 800
            targetHeight = (800 / aspectRatio).toInt()
        } else {
            targetHeight = 800
            targetWidth = (800 * aspectRatio).toInt()
        }
        bitmapRef.element = Bitmap.createScaledBitmap(originalBitmap, targetWidth, targetHeight, true)
    } catch (e: Exception) {
        println("eeee" + e.message)
    }
    // This runs even when loading failed, so the setter sees whatever bitmapRef held before.
    GlobalScope.launch(Dispatchers.Main, block = FramePreviewBitmapSetter(fragment, bitmapRef))
}
