package filters

import android.graphics.Bitmap
import android.widget.ImageView
import app.dispatch.TaggedHolder

/** Shows a filtered photo in the view the holder names (kind 27: second is the ImageView). */
fun saveFilteredBitmap(data: TaggedHolder, bitmap: Bitmap) {
    (data.second as ImageView).setImageBitmap(bitmap)
}
