// Stand-in for media3's Cue and its builder.
package cue

class CueItem(@JvmField val text: CharSequence?)

class CueBuilder {
    @JvmField var text: CharSequence? = null

    fun build(): CueItem = CueItem(text)
}
