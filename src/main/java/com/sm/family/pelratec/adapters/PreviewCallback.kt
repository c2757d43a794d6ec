package com.sm.family.pelratec.adapters

import com.sm.family.pelratec.model.ImageItem

/** Receives the image tapped in the editor's gallery strip. */
interface PreviewCallback {
    fun onImageItem(item: ImageItem?)
}
