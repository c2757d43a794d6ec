/*
 * Plain stand-in for SDK internals that app.inhouse.InHouseAdHelper (a merged class) implements or
 * calls: a native library loader.
 */
package loading

interface LibraryLoader {
    fun loadLibrary(str: String?): Boolean
}
