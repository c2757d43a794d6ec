package options

/** The host of a label list: the popup that shows it. */
typealias HostView = app.picker.FloatOptionPopup
