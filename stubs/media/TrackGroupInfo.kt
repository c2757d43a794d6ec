/*
 * Stand-in for a media3 track-selection piece under the name the app uses (media3-ui keeps these
 * private or names them otherwise). Only the dead track-selection branch of
 * app.drarino.CardSubmitListener reaches it.
 */
package media

/** A group of tracks of one type. */
class TrackGroupInfo(val type: Int) {
    val mediaGroup: TrackGroupInfo get() = this
}
