package com.sm.family.pelratec.comman.util

import com.sm.family.pelratec.model.ImageItem

/** A gallery folder: its name, path, cover image and images. */
class FolderItem(val name: String, val path: String?, val coverPath: String) {
    val images = ArrayList<ImageItem>()

    fun addImageItem(item: ImageItem) {
        images.add(item)
    }
}
