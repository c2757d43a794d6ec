// Stand-in for the Kotlin standard library's internal MatcherMatchResult (kotlin.text): one
// java.util.regex match over its input, read by app.regex.
package app.match

class MatcherResult(val matcher: java.util.regex.Matcher, val input: CharSequence)
