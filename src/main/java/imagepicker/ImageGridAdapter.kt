/*
 * Binds gallery images into grid cells with Glide. Tap handling is left to ImageActionListener,
 * which receives the adapter, the item and the holder.
 */
package imagepicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drarino.ImageActionListener
import com.bumptech.glide.Glide
import com.sm.family.pelratec.model.ImageItem
import com.talvinex.shyari.R
import com.talvinex.shyari.ui.imagePicker.ImagePickerActivity

/** The picker's image grid; a tap selects the image while fewer than the limit are chosen. */
class ImageGridAdapter(val activity: ImagePickerActivity?, private val items: List<ImageItem>) :
    RecyclerView.Adapter<ImageViewHolder>() {
    var selectable = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ImageViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_picker_image, parent, false)
    )

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val item = items[position]
        // Glide shows the placeholder until the file at item.path has loaded into the cell.
        Glide.with(holder.image).load(item.path).placeholder(R.drawable.ic_photo_black_48dp).into(holder.image)
        // The mark is set on every bind, both on and off, because a recycled cell keeps the
        // previous image's visibility.
        holder.selectedMark.visibility =
            if (ImagePickerActivity.selectedImages.contains(item)) View.VISIBLE else View.GONE
        // A new listener is set on each bind, so a recycled cell acts on its current item.
        holder.itemView.setOnClickListener(ImageActionListener(this, item, holder, 3))
    }

    override fun getItemCount() = items.size
}
