package app.sort

/**
 * Orders values by their own compareTo, ascending when order is 0 and descending for any other
 * order; both arguments must be Comparable or the casts throw ClassCastException.
 */
class OrderComparator(val order: Int) : Comparator<Any> {
    override fun compare(obj1: Any, obj2: Any): Int {
        when (order) {
            0 -> {
                val c1 =obj1 as Comparable<Any>
                val c2 = obj2 as Comparable<Any>
                return c1.compareTo(c2)
            }
            else -> {
                val c1 =obj1 as Comparable<Any>
                val c2 = obj2 as Comparable<Any>
                return c2.compareTo(c1)
            }
        }
    }

    /**
     * Returns the shared companion instance for the opposite direction rather than wrapping this
     * comparator.
     */
    override fun reversed(): Comparator<Any> {
        return when (order) {
            0 -> DESCENDING
            else -> ASCENDING
        }
    }

    companion object {
        val ASCENDING: Comparator<Any> = OrderComparator(0)
        val DESCENDING: Comparator<Any> = OrderComparator(1)
    }
}
