/*
 * Stand-in for a media3 track-selection piece under the name the app uses (media3-ui keeps these
 * private or names them otherwise). Only the dead track-selection branch of
 * app.drarino.CardSubmitListener reaches it.
 */
package trackui

import android.widget.PopupWindow

/** The track list of the player's settings popup. */
class TrackListAdapter(val mode: Int, val settings: Settings, val host: Host) {
    class SettingsAdapter(val subTexts: Array<String?>)
    class Settings(val settingsAdapter: SettingsAdapter)
    class Host(val popupWindow: PopupWindow)
}
