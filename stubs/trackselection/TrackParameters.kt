/*
 * Stand-in for a media3 track-selection piece under the name the app uses (media3-ui keeps these
 * private or names them otherwise). Only the dead track-selection branch of
 * app.drarino.CardSubmitListener reaches it.
 */
package trackselection

import media.TrackGroupInfo
import media.TrackOverride

/** Track-selection parameters: the forced tracks and the disabled track types. */
class TrackParameters(builder: TrackParametersBuilder?) {
    val overrides: Map<TrackGroupInfo, TrackOverride> = builder?.overrides?.toMap() ?: emptyMap()
    val disabledTrackTypes: Set<Int> = builder?.disabledTrackTypes?.toSet() ?: emptySet()
}
