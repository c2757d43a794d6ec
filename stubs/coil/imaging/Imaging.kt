// Stand-in for Coil 1.x/avatarview-coil pieces: the model a fetcher serves, the fetcher for a
// context, the default settings, and ImagingAction, a deferred step (kind 0 builds the OkHttp
// client of the loader, kind 9 the builder's default one; other kinds run the holder's action).
package imaging

import okhttp3.OkHttpClient

class ImagingModel

class ContextFetcher(@JvmField val context: Any, @JvmField val kind: Int)

class ImagingDefaults {
    companion object {
        @JvmField
        val DEFAULT = ImagingDefaults()
    }
}

class ImagingAction(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0, 9 -> OkHttpClient()
        else -> (target as? Runnable)?.run()
    }
}
