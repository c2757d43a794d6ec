// Stand-in for Coil 1.x's decoders: ImageDecoder (API 28+) and BitmapFactory based.
package decode

import android.content.Context

class ImageDecoderFactory(@JvmField val context: Context)

class BitmapDecoderFactory
