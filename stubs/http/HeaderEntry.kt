package http

/** Plain stand-ins for SDK internals that app.inhouse.InHouseAdHelper (a merged class) implements or calls: an HTTP header. */
class HeaderEntry(val name: String, val value: String)
