// Stand-in for an unidentified library's deferred value: complete sets it once.
package async

class Deferred {
    @JvmField var completed = false
    @JvmField var value: Any? = null

    fun complete(value: Any?) {
        if (completed) return
        completed = true
        this.value = value
    }
}
