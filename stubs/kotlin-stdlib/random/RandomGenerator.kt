// Stand-in for the Kotlin standard library's AbstractPlatformRandom (kotlin.random): a
// kotlin.random.Random backed by the java.util.Random that random() gives.
package random

abstract class RandomGenerator : kotlin.random.Random() {
    abstract fun random(): java.util.Random

    override fun nextBits(bitCount: Int): Int =
        (random().nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)

    override fun nextInt(): Int = random().nextInt()

    override fun nextInt(until: Int): Int = random().nextInt(until)

    override fun nextLong(): Long = random().nextLong()
}
