// Stand-in for the session the SDK factory merged into app.share2.ImageSharer makes: it holds its
// context and factory.
package app.image

import android.content.Context

class ImageSessionHolder(val context: Context, val factory: ImageRequestFactory) : OmidSessionHolder
