// Stand-in for the Kotlin standard library's internal requireNonNegativeLimit (kotlin.text),
// used by app.regex.Regex.split.
package app.regex

internal fun Int.checkLimit() = require(this >= 0) { "Limit must be non-negative, but was $this" }
