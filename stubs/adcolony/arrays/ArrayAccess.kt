// Stand-in for kotlin.collections.getOrNull on arrays, as the AdColony module code reaches it.
package arrays

object ArrayAccess {
    @JvmStatic
    fun getOrNull(index: Int, array: Array<*>): Any? = array.getOrNull(index)
}
