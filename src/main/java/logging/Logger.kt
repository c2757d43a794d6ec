package logging

/** The family screens' debug log. */
interface Logger {
    fun log(tag: String, message: String)

    companion object {
        @JvmStatic
        fun concat(first: String, second: String) = first + second
    }
}
