// Stand-in for Coil 1.x's ComponentRegistry: interceptors, mappers, fetchers and decoders.
package bundle

class ComponentBundle(
    @JvmField val interceptors: List<Any>,
    @JvmField val mappers: List<Any>,
    @JvmField val fetchers: List<Any>,
    @JvmField val decoders: List<Any>,
    @JvmField val kind: Int
)
