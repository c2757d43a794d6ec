/*
 * Called with an index, a chosen FrameTemplate and a template list. If the adapter's payload is a
 * FamilyLayerMainFragment, it copies the template's URLs, appends the list, records the category
 * and opens a gallery image picker. A null payload does nothing, and the call returns Unit.
 */
package com.sm.family.pelratec.adapters

import android.content.Intent
import android.provider.MediaStore
import com.sm.family.pelratec.fragments.FamilyLayerMainFragment
import com.sm.family.pelratec.model.FrameTemplate
import app.filter.ui.MultiTypeAdapter

class TemplatePickCallback(val owner: MultiTypeAdapter, val categoryPosition: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Each cast throws if the caller passes another type.
        p1 as Int
        p2 as FrameTemplate
        @Suppress("UNCHECKED_CAST")
        p3 as List<FrameTemplate>
        (owner.payload as FamilyLayerMainFragment?)?.apply {
            this.backgroundUrl = p2.background
            this.foregroundUrl = p2.forground
            items.addAll(p3)
            this.selectedCatPosition = categoryPosition
            val pickImage = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            this.pickImageLauncher.launch(pickImage)
        }
        return Unit
    }
}
