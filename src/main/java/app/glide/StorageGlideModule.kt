/*
 * Registers FirebaseUI's loader so that Glide can turn a StorageReference into an InputStream.
 */
package app.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.GlideModule
import com.firebase.ui.storage.images.FirebaseImageLoader
import com.google.firebase.storage.StorageReference
import java.io.InputStream

/**
 * Lets Glide load a StorageReference. Declared in the manifest (meta-data value "GlideModule"),
 * as there is no annotation processor to generate an AppGlideModule.
 */
class StorageGlideModule : GlideModule {
    /**
     * No builder options are changed, so Glide keeps its defaults.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {}

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // append adds this loader after any existing ones for the type, so Glide.load(storageRef)
        // streams the file from Firebase Storage.
        registry.append(StorageReference::class.java, InputStream::class.java, FirebaseImageLoader.Factory())
    }
}
