package loading

/** Plain stand-ins for SDK internals that app.inhouse.InHouseAdHelper (a merged class) implements or calls: a native library loader. */
interface LibraryLoader {
    fun loadLibrary(str: String?): Boolean
}
