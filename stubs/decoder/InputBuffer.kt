package decoder

/** Plain stand-ins for SDK internals that app.inhouse.InHouseAdHelper (a merged class) implements or calls: a media decoder's input buffer. */
class InputBuffer {
    var flags: Int = 0
}
