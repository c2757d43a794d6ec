/*
 * Stand-in for a media3 track-selection piece under the name the app uses (media3-ui keeps these
 * private or names them otherwise). Only the dead track-selection branch of
 * app.drarino.CardSubmitListener reaches it.
 */
package playerimpl

import playback.PlayerBase
import trackselection.TrackParameters

/** A player whose track-selection parameters can be read and replaced. */
interface PlayerEngine : PlayerBase {
    fun currentTrackParameters(): TrackParameters
    fun applyTrackParameters(parameters: TrackParameters)
}
