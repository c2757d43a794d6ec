/*
 * Stand-in for a media3 track-selection piece under the name the app uses (media3-ui keeps these
 * private or names them otherwise). Only the dead track-selection branch of
 * app.drarino.CardSubmitListener reaches it.
 */
package trackselection

import media.TrackGroupInfo
import media.TrackOverride

class TrackParametersBuilder(parameters: TrackParameters) {
    val overrides: MutableMap<TrackGroupInfo, TrackOverride> = parameters.overrides.toMutableMap()
    val disabledTrackTypes: MutableSet<Int> = parameters.disabledTrackTypes.toMutableSet()

    fun clearOverridesOfType(type: Int) {
        overrides.keys.removeAll { it.type == type }
    }

    fun enableTrackType(type: Int) {
        disabledTrackTypes.remove(type)
    }
}
