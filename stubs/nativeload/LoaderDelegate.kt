/*
 * Plain stand-in for SDK internals that app.inhouse.InHouseAdHelper (a merged class) implements or
 * calls: the native loader's delegate and its system fallback.
 */
package nativeload

interface LoaderDelegate

object SystemLoader {
    @JvmStatic
    fun loadLibrary(str: String?): Boolean {
        System.loadLibrary(str)
        return true
    }
}
