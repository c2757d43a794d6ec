// Stand-in for an androidx.lifecycle internal (not identified, scrambled name) whose held reference m
// is cleared.
package androidx.lifecycle

class i_2 {
    @JvmField
    var m: Any? = null
}
