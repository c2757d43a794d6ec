package app.regex

import app.match.MatcherResult

/**
 * A collection of groups of characters captured by capturing groups
 * during a regular expression match.
 */
class MatchGroupCollection(private val matchResult: MatcherResult) : AbstractCollection<MatchGroup?>() {
    /**
     * Group 0, the whole match, is counted along with the capturing groups.
     */
    override val size: Int
        get() = matchResult.matcher.groupCount() + 1

    fun get(index: Int): MatchGroup? = matchResult.matcher.let { matcher ->
        val range = matcher.start(index)..<matcher.end(index)
        // A group that took no part in the match has start -1 and yields null.
        if (range.first >= 0) {
            val value: String = matcher.group(index)
            MatchGroup(value, range)
        } else null
    }

    /**
     * Never empty, since group 0 always exists.
     */
    override fun isEmpty(): Boolean = false

    override fun iterator(): Iterator<MatchGroup?> =
        indices.asSequence().map(::get).iterator()
}
