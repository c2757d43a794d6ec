package app.share2

/** Plain stand-ins for SDK internals that app.inhouse.InHouseAdHelper (a merged class) implements or calls: a media list's size. */
interface ShareProvider {
    fun getSize(mediaList: Long): Int
}
