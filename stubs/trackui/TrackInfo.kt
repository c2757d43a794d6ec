/*
 * Stand-in for a media3 track-selection piece under the name the app uses (media3-ui keeps these
 * private or names them otherwise). Only the dead track-selection branch of
 * app.drarino.CardSubmitListener reaches it.
 */
package trackui

import media.TrackGroupInfo

/** One selectable track: its group, index in the group and label. */
class TrackInfo(val groupInfo: TrackGroupInfo, val trackIndex: Int, val label: String)
