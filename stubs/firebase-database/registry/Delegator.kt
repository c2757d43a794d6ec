// Stand-in for two library wrappers the code joins under one name: the Firebase Realtime
// Database's repo holder (target) and Coil's strong cache that delegates to a weak cache; and
// ValueHolder, a plain value slot (Firebase components, Room migration container).
package registry

import cache.StrongCache

class Delegator(@JvmField val target: Any?, @JvmField val kind: Int) : StrongCache

class ValueHolder(@JvmField val value: Any?)
