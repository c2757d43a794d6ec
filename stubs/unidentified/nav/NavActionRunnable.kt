// Stand-in for an internal holder of a primary value and a payload.
package nav

class NavActionRunnable(@JvmField val primary: Any?, @JvmField val payload: Any?)
