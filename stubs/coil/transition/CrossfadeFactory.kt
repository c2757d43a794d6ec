// Stand-in for Coil 1.x's crossfade transition factory.
package transition

class CrossfadeFactory(@JvmField val durationMillis: Int)
