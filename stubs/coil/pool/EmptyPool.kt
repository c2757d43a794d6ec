// Stand-in for Coil 1.x's empty bitmap pool.
package pool

import bitmap.BitmapPool

class EmptyPool(@JvmField val kind: Int) : BitmapPool
