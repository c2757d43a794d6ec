/*
 * Stand-in for a Glide model-loader internal (the real interfaces are
 * package-private or named otherwise). The app reaches it only through dead code.
 */
package modelloader

/** A model-loader factory: builds the loader. */
interface ModelLoaderFactory<M, D> {
    fun build(factory: MultiModelLoaderFactory): Any?
}
