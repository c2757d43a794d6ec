// Stand-in for Volley's Header and the response source the code reads headers from (internal to
// the served Volley under other names).
package network

class HeaderEntry(@JvmField val name: String, @JvmField val value: String)

interface HeaderSource
