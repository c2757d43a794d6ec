// Stand-in for two endpoints the code names alike: the Realtime Database's info-data holder
// (value) and an analytics batch sender (send keeps what it is given).
package channel

class Endpoint(@JvmField val kind: Int, @JvmField val flag: Boolean) {
    @JvmField var value: Any? = null
    @JvmField val sent = ArrayList<Any?>()

    fun send(payload: Any?) {
        sent.add(payload)
    }
}
