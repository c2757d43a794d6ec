/*
 * Checks that PooledRandom and ThreadLocalRandomGenerator keep half-open bounds. nextInt(-3, 4)
 * must give every value from -3 to 3 in 500 draws and no other, nextLong(10, 12) only 10 or 11,
 * and nextDouble only values in [0, 1).
 */
package random

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import threadlocalrandom.ThreadLocalRandomGenerator

// kotlin.random.Random reads android.os.Build when first loaded, so this runs on the Android host.
@RunWith(RobolectricTestRunner::class)
class RandomRangeTest {
    @Test
    fun generatorsStayInsideTheirRanges() {
        for (random in listOf(PooledRandom(), ThreadLocalRandomGenerator())) {
            val ints = List(500) { random.nextInt(-3, 4) }
            assertEquals((-3..3).toSet(), ints.toSet())
            assertTrue(List(200) { random.nextLong(10L, 12L) }.all { it == 10L || it == 11L })
            assertTrue(List(200) { random.nextDouble() }.all { it >= 0.0 && it < 1.0 })
        }
    }
}
