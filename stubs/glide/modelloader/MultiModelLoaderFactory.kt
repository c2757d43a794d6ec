/*
 * Stand-in for a Glide model-loader internal (the real interfaces are
 * package-private or named otherwise). The app reaches it only through dead code.
 */
package modelloader

/** The factory registry a model-loader factory builds from. */
class MultiModelLoaderFactory
