// Stand-in for Firebase components' discovered registrar entry: a registrar class name.
package discovery

class RegistrarEntry(@JvmField val className: String, @JvmField val kind: Int)
