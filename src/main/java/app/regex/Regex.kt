/*
 * Wraps a compiled java.util.regex.Pattern with Kotlin-style find, whole-input matching and
 * splitting. Each call makes a new Matcher from the shared pattern, so calls keep no state between
 * them; find and matchEntire pass that matcher and the input to MatcherResult only on a match and
 * return null otherwise.
 */
package app.regex

import app.match.MatcherResult

class Regex : java.io.Serializable {
    internal val pattern: java.util.regex.Pattern

    constructor(pattern: String) {
        this.pattern = java.util.regex.Pattern.compile(pattern)
    }

    // The option argument is not used: the pattern is always compiled case-insensitive.
    constructor(pattern: String, option: Int) {
        this.pattern = java.util.regex.Pattern.compile(
            pattern,
            java.util.regex.Pattern.CASE_INSENSITIVE or java.util.regex.Pattern.UNICODE_CASE
        )
    }

    fun find(input: String): MatcherResult? {
        val matcher = pattern.matcher(input)

        return if (!matcher.find(0)) null else MatcherResult(matcher, input)
    }

    fun matchEntire(input: String): MatcherResult? {
        val nativeMatcher = pattern.matcher(input)
        return if (!nativeMatcher.matches()) null else MatcherResult(
            nativeMatcher,
            input
        )
    }

    infix fun matches(input: CharSequence): Boolean = pattern.matcher(input).matches()

    fun split(input: CharSequence, limit: Int): List<String> {
        limit.checkLimit()

        var matcher = pattern.matcher(input)
        // No match, or a limit of 1, yields the whole input as the only piece. Otherwise each
        // match ends a piece. With a positive limit, the loop stops at limit - 1 pieces and the
        // rest becomes the last piece, so "a,b,c" split on "," with limit 2 gives ["a", "b,c"]; a
        // limit of 0 or below splits at every match.
        return if (limit == 1 || !matcher.find())
            listOf(input.toString())
        else {
            val result = ArrayList<String>(if (limit > 0) limit.coerceAtMost(10) else 10)
            var lastStart = 0

            do {
                result.add(input.subSequence(lastStart, matcher.start()).toString())
                lastStart = matcher.end()
            } while ((limit <= 0 || result.size != limit - 1) && matcher.find())

            result.add(input.subSequence(lastStart, input.length).toString())
            result
        }
    }

    override fun toString(): String = pattern.toString()
}
