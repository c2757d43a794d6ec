// Stand-in for Google Play services' internal connection callbacks (the served zabz is another
// class): result, bundle and suspension.
package app.holder

import android.os.Bundle
import com.google.android.gms.common.ConnectionResult

interface zabz {
    fun zaa(result: ConnectionResult)
    fun zab(bundle: Bundle?)
    fun zac(cause: Int, fromRemote: Boolean)
}
