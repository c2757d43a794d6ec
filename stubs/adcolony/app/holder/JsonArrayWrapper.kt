// Stand-in for the AdColony SDK's message channel wrapper: the module's port pair.
package app.holder

import android.webkit.WebMessagePort

class JsonArrayWrapper(@JvmField val ports: Array<WebMessagePort>, @JvmField val kind: Int)
