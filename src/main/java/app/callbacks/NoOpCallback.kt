/*
 * Supplies fixed two-argument function objects that take an image request plus either result
 * metadata or an error, check the argument types, and do nothing else. Each instance extends the
 * Kotlin Lambda base with arity 2 and also implements Function2, so callers can use it wherever a
 * two-argument function returning Unit is expected. The companion builds every instance once, and
 * the only thing that differs between them is the index that selects a branch in invoke. Nothing
 * is shared or changed after construction, so call order never matters.
 */
package app.callbacks

import coil.request.ImageRequest
import coil.request.ImageResult
import kotlin.jvm.internal.Lambda

/**
 * Twenty-four shared instances differ only by index. Every branch does nothing but check its
 * argument types and return Unit.
 */
class NoOpCallback(arity: Int, val index: Int) : Lambda<Unit>(arity),
    Function2<Any?, Any?, Unit> {
    /**
     * The result is always Unit. The index, fixed at construction, only decides which pair of
     * casts runs, so the only effect a caller can observe is an exception on a mismatched
     * argument.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        // Even indices expect an ImageRequest and an ImageResult.Metadata, and odd indices expect
        // an ImageRequest and a Throwable. A wrong type throws ClassCastException, and a null
        // argument throws NullPointerException, before anything is returned.
        when (index) {
            // DEFAULT_CALLBACK uses this branch. For example, DEFAULT_CALLBACK.invoke(request,
            // metadata) returns Unit, while invoke(request, someThrowable) fails at the second
            // cast.
            0 -> {
                p1 as ImageRequest
                p2 as ImageResult.Metadata
                return Unit
            }

            // DEFAULT_ERROR_CALLBACK uses this branch, so it accepts (request, throwable) and
            // rejects metadata as the second argument.
            1 -> {
                p1 as ImageRequest
                p2 as Throwable
                return Unit
            }

            2 -> {
                p1 as ImageRequest
                p2 as ImageResult.Metadata
                return Unit
            }

            3 -> {
                p1 as ImageRequest
                p2 as Throwable
                return Unit
            }

            // This is OUTLINED_CALLBACK's branch. Its casts are the same as those for indices 0,
            // 2, 6 and so on, so it behaves the same as every other even index.
            4 -> {
                p1 as ImageRequest
                p2 as ImageResult.Metadata
                return Unit
            }

            5 -> {
                p1 as ImageRequest
                p2 as Throwable
                return Unit
            }

            6 -> {
                p1 as ImageRequest
                p2 as ImageResult.Metadata
                return Unit
            }

            7 -> {
                p1 as ImageRequest
                p2 as Throwable
                return Unit
            }

            8 -> {
                p1 as ImageRequest
                p2 as ImageResult.Metadata
                return Unit
            }

            9 -> {
                p1 as ImageRequest
                p2 as Throwable
                return Unit
            }

            // FALLBACK_CALLBACK uses this branch; FALLBACK_ERROR_CALLBACK uses the next one, at
            // index 11.
            10 -> {
                p1 as ImageRequest
                p2 as ImageResult.Metadata
                return Unit
            }

            11 -> {
                p1 as ImageRequest
                p2 as Throwable
                return Unit
            }

            12 -> {
                p1 as ImageRequest
                p2 as ImageResult.Metadata
                return Unit
            }

            13 -> {
                p1 as ImageRequest
                p2 as Throwable
                return Unit
            }

            14 -> {
                p1 as ImageRequest
                p2 as ImageResult.Metadata
                return Unit
            }

            15 -> {
                p1 as ImageRequest
                p2 as Throwable
                return Unit
            }

            16 -> {
                p1 as ImageRequest
                p2 as ImageResult.Metadata
                return Unit
            }

            17 -> {
                p1 as ImageRequest
                p2 as Throwable
                return Unit
            }

            18 -> {
                p1 as ImageRequest
                p2 as ImageResult.Metadata
                return Unit
            }

            19 -> {
                p1 as ImageRequest
                p2 as Throwable
                return Unit
            }

            20 -> {
                p1 as ImageRequest
                p2 as ImageResult.Metadata
                return Unit
            }

            21 -> {
                p1 as ImageRequest
                p2 as Throwable
                return Unit
            }

            // This is the last explicit branch. An index at or above 23, or a negative one, never
            // matches a case and falls through to else.
            22 -> {
                p1 as ImageRequest
                p2 as ImageResult.Metadata
                return Unit
            }

            else -> {
                // Index 23 lands here, and so does any index outside 0 to 22. All of them get the
                // ImageRequest and Throwable check.
                p1 as ImageRequest
                p2 as Throwable
                return Unit
            }
        }
    }

    /**
     * Each constructor call passes arity 2, which matches the two parameters of invoke. Each
     * field's index equals its position in this list, counting from 0.
     */
    companion object {
        /**
         * The named fields come in pairs: the plain name has the even index and takes metadata,
         * and the ERROR name has the next odd index and takes a Throwable.
         */
        val DEFAULT_CALLBACK: NoOpCallback = NoOpCallback(2, 0)
        val DEFAULT_ERROR_CALLBACK: NoOpCallback = NoOpCallback(2, 1)
        val SHORT_CALLBACK: NoOpCallback = NoOpCallback(2, 2)
        val SHORT_ERROR_CALLBACK: NoOpCallback = NoOpCallback(2, 3)
        val OUTLINED_CALLBACK: NoOpCallback = NoOpCallback(2, 4)
        val OUTLINED_ERROR_CALLBACK: NoOpCallback = NoOpCallback(2, 5)
        val FILLED_CALLBACK: NoOpCallback = NoOpCallback(2, 6)
        val FILLED_ERROR_CALLBACK: NoOpCallback = NoOpCallback(2, 7)
        val COMPACT_CALLBACK: NoOpCallback = NoOpCallback(2, 8)
        val COMPACT_ERROR_CALLBACK: NoOpCallback = NoOpCallback(2, 9)
        val FALLBACK_CALLBACK: NoOpCallback = NoOpCallback(2, 10)
        val FALLBACK_ERROR_CALLBACK: NoOpCallback = NoOpCallback(2, 11)
        /**
         * From index 12 on, the names only spell out the index. The even or odd rule still decides
         * which second argument a callback accepts.
         */
        val callbackTwelve: NoOpCallback = NoOpCallback(2, 12)
        val callbackThirteen: NoOpCallback = NoOpCallback(2, 13)
        val callbackFourteen: NoOpCallback = NoOpCallback(2, 14)
        val callbackFifteen: NoOpCallback = NoOpCallback(2, 15)
        val callbackSixteen: NoOpCallback = NoOpCallback(2, 16)
        val callbackSeventeen: NoOpCallback = NoOpCallback(2, 17)
        val callbackEighteen: NoOpCallback = NoOpCallback(2, 18)
        val callbackNineteen: NoOpCallback = NoOpCallback(2, 19)
        val callbackTwenty: NoOpCallback = NoOpCallback(2, 20)
        val callbackTwentyOne: NoOpCallback = NoOpCallback(2, 21)
        val callbackTwentyTwo: NoOpCallback = NoOpCallback(2, 22)
        /**
         * Index 23 has no case of its own and is served by the else branch.
         */
        val callbackTwentyThree: NoOpCallback = NoOpCallback(2, 23)
    }
}
