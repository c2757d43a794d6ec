/*
 * Stand-in for a media3 track-selection piece under the name the app uses (media3-ui keeps these
 * private or names them otherwise). Only the dead track-selection branch of
 * app.drarino.CardSubmitListener reaches it.
 */
package collect

object ImmutableListFactory {
    fun <T> singletonList(element: T): List<T> = java.util.Collections.singletonList(element)
}
