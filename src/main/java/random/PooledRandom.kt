/*
 * Returns the Random stored in randomHolder; the cast throws if the holder yields anything else.
 */
package random

import threadlocal.ThreadLocalValue

import java.util.Random

class PooledRandom : RandomGenerator() {
    @JvmField
    val randomHolder = ThreadLocalValue(6)

    override fun random(): Random {
        return randomHolder.get() as Random
    }
}
