package images

import android.widget.FrameLayout
import android.widget.ImageView

/** View binding of an image page of MultiViewAdapter (kind 0: item_preview_page): its image. */
class ImageOnlyBinding(val root: FrameLayout, val image: ImageView)
