// Stand-in for Firebase Realtime Database helpers: Binding is a token source over a provider and
// its executor; Holder a completion listener (kind 23) or a value provider (kind 24).
package support

class Binding(@JvmField val kind: Int, @JvmField val provider: Any?, @JvmField val executor: Any?)

class Holder(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) {
    constructor(first: Any?, flag: Boolean, second: Any?, kind: Int) : this(kind, first, second)
}
