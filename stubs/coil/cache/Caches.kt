// Stand-in for Coil 1.x's memory-cache pieces: weak and strong caches, the sized strong cache
// (also the logger the Firebase code warns through) and the memory cache that joins them.
package cache

import android.util.Log
import bitmap.BitmapPool
import bitmap.ReferenceCounter

interface WeakCache

interface StrongCache

class RealWeakCache : WeakCache

object EmptyCaches {
    @JvmField val WEAK: WeakCache = object : WeakCache {}
    @JvmField val STRONG: StrongCache = object : StrongCache {}
}

class SizedStrongCache(
    @JvmField val weakCache: WeakCache,
    @JvmField val referenceCounter: ReferenceCounter,
    @JvmField val maxSize: Int
) : StrongCache {
    fun warn(message: String) {
        Log.w("RepoOperation", message)
    }
}

class MemoryCache(
    @JvmField val strongCache: StrongCache,
    @JvmField val weakCache: WeakCache,
    @JvmField val referenceCounter: ReferenceCounter,
    @JvmField val bitmapPool: BitmapPool
)
