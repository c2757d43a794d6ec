package app.imagepicker.model

/** A gallery folder: its name, its path and the image that stands for it. */
class ImageFolder(val name: String, val path: String, val cover: String)
