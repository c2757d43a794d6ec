/*
 * Stand-in for a media3 track-selection piece under the name the app uses (media3-ui keeps these
 * private or names them otherwise). Only the dead track-selection branch of
 * app.drarino.CardSubmitListener reaches it.
 */
package playback

/** A player that tells which commands it accepts. */
interface PlayerBase {
    fun isCommandAvailable(command: Int): Boolean
}
