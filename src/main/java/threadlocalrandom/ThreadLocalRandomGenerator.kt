/*
 * Backs RandomGenerator with ThreadLocalRandom, fetching the current thread's instance on every
 * call. The ranged methods treat from as inclusive and until as exclusive, and throw
 * IllegalArgumentException when from is greater than or equal to until.
 */
package threadlocalrandom

import random.RandomGenerator

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomGenerator : RandomGenerator() {

    override fun random(): Random {
        return ThreadLocalRandom.current()
    }

    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }
}
