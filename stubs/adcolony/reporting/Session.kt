// Stand-in for the analytics session an event batch belongs to.
package reporting

class Session(@JvmField val id: String)
