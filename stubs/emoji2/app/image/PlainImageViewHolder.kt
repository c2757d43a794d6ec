// Stand-in for emoji2's metadata loader (EmojiCompat.MetadataRepoLoader), merged into
// app.share2.ImageSharer.
package app.image

import app.component.ComponentFactory

interface PlainImageViewHolder {
    fun initialize(res: ComponentFactory)
}
