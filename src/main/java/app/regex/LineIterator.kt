package app.regex

/**
 * An [Iterator] over the lines of a string; a line ends at '\n', '\r' or "\r\n".
 */
internal class LineIterator(private val input: String) : Iterator<String> {
    // 0: next line not computed yet, 1: next line ready, 2: no more lines
    private var state = 0
    private var index = 0
    private var nextStart = 0
    private var lineEnd = 0

    override fun hasNext(): Boolean {
        if (state != 0) return state == 1

        // A negative nextStart means the previous line had no delimiter after it, so it was the
        // last one.
        if (nextStart < 0) {
            state = 2
            return false
        }

        // With no delimiter found, the line runs to the end of input and nextStart stays -1 to end
        // iteration.
        var lineEnd = input.length
        var nextStart = -1

        for (i in index..input.lastIndex) {
            val char = input[i]
            if (char == '\n' || char == '\r') {
                lineEnd = i
                val delimiterSize = 1
                val next = i + delimiterSize
                nextStart = when {
                    // A "\r\n" pair is one delimiter: "a\r\nb" gives "a" then "b". Input ending in
                    // a delimiter yields a final empty line, and empty input yields one empty
                    // line.
                    char == '\r' && next < input.length && input[next] == '\n' -> next + 1
                    else -> next
                }
                break
            }
        }

        this.lineEnd = lineEnd
        this.nextStart = nextStart
        state = 1

        return true
    }

    override fun next(): String {
        if (!hasNext()) throw NoSuchElementException()
        state = 0
        val lastIndex = index
        index = nextStart

        return input.subSequence(lastIndex, lineEnd).toString()
    }
}
