/*
 * Plain stand-in for SDK internals that app.inhouse.InHouseAdHelper (a merged class) implements or
 * calls: an HTTP header.
 */
package http

class HeaderEntry(val name: String, val value: String)
