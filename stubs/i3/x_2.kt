/*
 * Stand-in for a Glide model-loader internal under the name the app uses (the real interfaces are
 * package-private or named otherwise). The app reaches it only through dead code.
 */
package i3

/** The factory registry a model-loader factory builds from. */
class x_2
