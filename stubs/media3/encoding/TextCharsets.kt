// Stand-in for media3's/Guava's Charsets.
package encoding

import java.nio.charset.Charset

object TextCharsets {
    @JvmField
    val UTF_8: Charset = Charsets.UTF_8
}
