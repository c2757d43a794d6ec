// Stand-in for Coil 1.x's bitmap pool and reference counters.
package bitmap

import cache.WeakCache

interface BitmapPool

class RealBitmapPool(@JvmField val maxSize: Int) : BitmapPool

interface ReferenceCounter

class RealReferenceCounter(@JvmField val weakCache: WeakCache, @JvmField val bitmapPool: BitmapPool) : ReferenceCounter

object EmptyReferenceCounter : ReferenceCounter {
    @JvmField
    val INSTANCE: ReferenceCounter = this
}
