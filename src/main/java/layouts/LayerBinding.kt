/*
 * Holds the toolbar untyped; reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package layouts

/** The family host screen's views that it looks up: its toolbar. */
class LayerBinding {
    lateinit var toolbar: Any
}
