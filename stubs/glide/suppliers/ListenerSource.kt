// Stand-in for Glide's GlideSuppliers.GlideSupplier.
package suppliers

fun interface ListenerSource {
    fun get(): Any?
}
