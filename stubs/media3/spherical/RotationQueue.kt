// Stand-in for media3's spherical FrameRotationQueue: rotations queued by timestamp.
package spherical

class RotationQueue {
    @JvmField
    val rotations = java.util.TreeMap<Long, FloatArray>()
}
