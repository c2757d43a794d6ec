/*
 * Plain stand-in for SDK internals that app.inhouse.InHouseAdHelper (a merged class) implements or
 * calls: a media decoder's input buffer.
 */
package decoder

class InputBuffer {
    var flags: Int = 0
}
