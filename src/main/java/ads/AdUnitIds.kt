/*
 * Holds one network's seven ad unit ids, with extra read-only names that return the same values.
 * fullId and interstitialId both give full, and mrecId and rectangleBannerId both give leader.
 */
package ads

/**
 * One network's ad unit ids, from the "placement" config or the string resources.
 */
class AdUnitIds(
    val entry: String,
    val full: String,
    val banner: String,
    val leader: String,
    val nativeBig: String,
    val nativeSmall: String,
    val appOpen: String,
) {
    val entryId get() = entry
    val fullId get() = full
    val bannerId get() = banner
    val interstitialId get() = full
    val entryInterstitialId get() = entry
    val mrecId get() = leader
    val rectangleBannerId get() = leader
}
