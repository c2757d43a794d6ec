/*
 * Stand-in for a Glide model-loader internal under the name the app uses (the real interfaces are
 * package-private or named otherwise). The app reaches it only through dead code.
 */
package i3

/** A model-loader factory: builds the loader. */
interface s_2<M, D> {
    fun k(factory: x_2): Any?
}
