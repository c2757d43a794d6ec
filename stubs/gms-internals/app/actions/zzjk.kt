// Stand-in for Google Play services measurement internals (zzjk and the state holder its zzo()
// gives), which the served measurement library has under other members. Not the SDK: a request
// for a value leaves the reference as it is.
package app.actions

import java.util.concurrent.atomic.AtomicReference

class zzjk {
    fun zzo(): zzjk = this

    fun zza(reference: AtomicReference<String?>?, wait: Boolean) {}
}
