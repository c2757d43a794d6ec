package app.regex

/**
 * Represents a group of characters captured by a capturing group
 * during a regular expression match.
 *
 * @property value The substring in the input captured by the group during the match.
 * @property range The range of indices in the original string where match was captured.
 */
data class MatchGroup(val value: String, val range: IntRange)
