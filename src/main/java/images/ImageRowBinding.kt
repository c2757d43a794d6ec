package images

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout

/** View binding of a wallpaper page of MultiViewAdapter (kind 1: item_wallpaper_page): its image. */
class ImageRowBinding(val root: ConstraintLayout, val image: ImageView)
