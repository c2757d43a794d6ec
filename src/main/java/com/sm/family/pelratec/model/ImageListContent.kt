package com.sm.family.pelratec.model

/** The images the editor's gallery strip shows. */
object ImageListContent {
    @JvmField
    val IMAGES: MutableList<ImageItem> = ArrayList()

    fun clear() = IMAGES.clear()
}
