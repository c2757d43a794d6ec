// Stand-in for media3's RendererCapabilities.create: the support flags packed into one int.
package renderer

object CapabilityFlags {
    @JvmStatic
    fun create(formatSupport: Int, adaptiveSupport: Int, tunnelingSupport: Int, hardwareAcceleration: Int): Int =
        formatSupport or adaptiveSupport or tunnelingSupport or hardwareAcceleration
}
