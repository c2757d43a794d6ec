/*
 * Plain stand-in for SDK internals that app.inhouse.InHouseAdHelper (a merged class) implements or
 * calls: a media list's size.
 */
package app.share2

interface ShareProvider {
    fun getSize(mediaList: Long): Int
}
