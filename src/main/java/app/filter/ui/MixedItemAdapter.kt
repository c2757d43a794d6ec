/*
 * Feeds a RecyclerView in one of four modes fixed by the constructor that was called. Modes 0 to 2
 * show a list of images loaded with Glide and place an ad slot after every four images. Mode 3
 * shows a list of text labels and marks one of them as selected. getItemCount, getItemViewType,
 * onCreateViewHolder and onBindViewHolder each branch on mode. The image modes map an adapter
 * position back to a list index by leaving out the ad slots before it.
 */
package app.filter.ui

import ads.ItemGridAdBinding
import binding.CardItemBinding
import androidx.viewbinding.ViewBindings
import com.talvinex.shyari.R
import options.HostView
import options.LabelViewHolder
import app.bitmap.ActionHandler
import app.family.layer.FrameLambda
import app.callbacks.GridAdViewHolder
import app.callbacks.GridImageViewHolder
import app.ads2.RewardedAdManager
import app.home.adapter.IndexedClickListener

import android.app.Activity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

class MixedItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    constructor(frame: FrameLambda) {
        mode = 2
        source = frame
        items = ArrayList<Any>()
        itemViewType = 1
        host = Activity()
    }

    /**
     * Mode 0, starting with an empty image list. itemViewType 1 is the view type for images, so it
     * never collides with ad type 0.
     */
    constructor(source: ActionHandler) {
        mode = 0
        this.source = source
        items = ArrayList<Any>()
        itemViewType = 1
        host = Activity()
    }

    /**
     * Label mode: labels is stored in source and values in items, and itemViewType keeps its
     * default 0, so row 0 starts out selected.
     */
    constructor(hostView: HostView, labels: Array<String>, values: FloatArray) {
        mode = 3
        host = hostView
        source = labels
        items = values
    }

    public override fun getItemCount(): Int {
        // One ad slot is added for every four items.
        when (this.mode) {
            0 -> {
                val arrayList: ArrayList<*> = items as ArrayList<*>
                // Worked example: 8 images give 8 + 8/4 = 10 rows, with ads at positions 4 and 9.
                // 3 images give 3 rows and no ad.
                return arrayList.size + arrayList.size / 4
            }
            1 -> {
                val arrayList: ArrayList<*> = items as ArrayList<*>
                return arrayList.size + arrayList.size / 4
            }
            2 -> {
                val arrayList: ArrayList<*> = items as ArrayList<*>
                return arrayList.size + arrayList.size / 4
            }
            else -> return (source as Array<String>).size
        }
    }

    /**
     * The marker byte is never read. It only gives this overload a different signature from the
     * mode 0 constructor.
     */
    constructor(source: ActionHandler, marker: Byte) {
        mode = 1
        this.source = source
        items = ArrayList<Any>()
        itemViewType = 1
        host = Activity()
    }

    /**
     * Typed as KeyEvent.Callback so it can hold either an Activity (image modes) or a HostView
     * (label mode). Callers cast it to the type their mode expects.
     */
    var host: KeyEvent.Callback

    /** Shows the given images (modes 0 to 2), with the ad slots between them. */
    @Suppress("UNCHECKED_CAST")
    fun submitMixedList(list: List<Any?>) {
        (items as ArrayList<Any?>).apply { clear(); addAll(list) }
        // A full refresh is used because every ad position after a change can move.
        notifyDataSetChanged()
    }

    /**
     * An ArrayList of images in modes 0 to 2 and a FloatArray in mode 3, so every use casts it
     * according to mode.
     */
    val items: Any

    /**
     * In the image modes this is the view type for image rows. In label mode it is the selected
     * row index.
     */
    var itemViewType = 0

    val mode: Int

    val source: Any

    public override fun getItemViewType(position: Int): Int {
        // Every fifth position is an ad slot (view type 0).
        when (this.mode) {
            0 -> {
                // Worked example: positions 4, 9 and 14 give 0. All other positions give
                // itemViewType.
                return if ((position + 1) % 5 == 0) 0 else this.itemViewType
            }
            1 -> {
                return if ((position + 1) % 5 == 0) 0 else this.itemViewType
            }
            2 -> {
                return if ((position + 1) % 5 == 0) 0 else this.itemViewType
            }
            else -> return super.getItemViewType(position)
        }
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (this.mode == 0) {
            if (holder.getItemViewType() == this.itemViewType) {
                var imageViewHolder = holder as GridImageViewHolder
                // Skip the ad slots that precede this position.
                val selection = position - position / 5
                // Worked example: position 7 has one ad slot before it (7/5 = 1), so it loads
                // image 6.
                Glide.with(holder.itemView.getContext()).load((items as ArrayList<*>).get(selection)).placeholder(R.drawable.ic_image_nav).into(imageViewHolder.binding.image)
                // The listener receives the image index rather than the adapter position, plus a
                // code that is different in each mode.
                holder.itemView.setOnClickListener(app.home.adapter.IndexedClickListener(this, selection, 1))
                return
            } else {
                var adViewHolder = holder as GridAdViewHolder
                // Ad rows are filled through RewardedAdManager inside the row's adContainer, using
                // host cast to Activity.
                app.ads2.RewardedAdManager.showAdInLayout(host as Activity, adViewHolder.binding.adContainer)
                return
            }
        } else if (this.mode == 1) {
            if (holder.getItemViewType() == this.itemViewType) {
                var gridImageViewHolder = holder as GridImageViewHolder
                val selection = position - position / 5
                Glide.with(holder.itemView.getContext()).load((items as ArrayList<*>).get(selection)).placeholder(R.drawable.ic_image_nav).into(gridImageViewHolder.binding.image)
                holder.itemView.setOnClickListener(app.home.adapter.IndexedClickListener(this, selection, 13))
                return
            } else {
                var gridAdViewHolder = holder as GridAdViewHolder
                app.ads2.RewardedAdManager.showAdInLayout(host as Activity, gridAdViewHolder.binding.adContainer)
                return
            }
        } else if (this.mode == 2) {
            if (holder.getItemViewType() == this.itemViewType) {
                var cardImageViewHolder = holder as GridImageViewHolder
                val selection = position - position / 5
                Glide.with(holder.itemView.getContext()).load((items as ArrayList<*>).get(selection)).placeholder(R.drawable.ic_image_nav).into(cardImageViewHolder.binding.image)
                holder.itemView.setOnClickListener(app.home.adapter.IndexedClickListener(this, selection, 15))
                return
            } else {
                var cardAdViewHolder = holder as GridAdViewHolder
                app.ads2.RewardedAdManager.showAdInLayout(host as Activity, cardAdViewHolder.binding.adContainer)
                return
            }
        }
        // Only label mode reaches this point, because each image mode returns in both of its
        // branches.
        var labelViewHolder = holder as LabelViewHolder
        val strArr = source as Array<String>
        // Guards against a position that lies beyond the label array.
        if (position < strArr.size) {
            labelViewHolder.label.setText(strArr[position])
        }
        // In label mode itemViewType holds the selected position.
        if (position == this.itemViewType) {
            // INVISIBLE keeps the mark's space, so rows line up whether selected or not.
            labelViewHolder.itemView.setSelected(true)
            labelViewHolder.selectedMark.setVisibility(View.VISIBLE)
        } else {
            labelViewHolder.itemView.setSelected(false)
            labelViewHolder.selectedMark.setVisibility(View.INVISIBLE)
        }
        // Code 22 marks label clicks. The raw position is passed because label mode has no ad
        // slots.
        labelViewHolder.itemView.setOnClickListener(app.home.adapter.IndexedClickListener(this, position, 22))
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (this.mode != 0) {
            if (this.mode == 1) {
                if (viewType == this.itemViewType) {
                    return app.callbacks.GridImageViewHolder(binding.CardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent))
                }
                return app.callbacks.GridAdViewHolder(ads.ItemGridAdBinding.inflate(LayoutInflater.from(parent.getContext()), parent))
            } else if (this.mode == 2) {
                if (viewType == this.itemViewType) {
                    // Mode 2 inflates item_card by hand and builds the binding from its root
                    // CardView and its card_item_bitmap ImageView.
                    var view: View = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false)
                    val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.card_item_bitmap)
                    if (imageView == null) {
                        // Fails at inflation time with the resource name when the layout has no
                        // card_item_bitmap, instead of failing later at bind time.
                        throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.card_item_bitmap))
                    }
                    return app.callbacks.GridImageViewHolder(binding.CardItemBinding(view as CardView, imageView))
                }
                return app.callbacks.GridAdViewHolder(ads.ItemGridAdBinding.inflate(LayoutInflater.from(parent.getContext()), parent))
            }
        } else if (viewType == this.itemViewType) {
            return app.callbacks.GridImageViewHolder(binding.CardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent))
        } else {
            return app.callbacks.GridAdViewHolder(ads.ItemGridAdBinding.inflate(LayoutInflater.from(parent.getContext()), parent))
        }
        // Mode 3 falls through to here. The row is inflated with the HostView's context and is not
        // attached, because RecyclerView adds it to the parent itself.
        return options.LabelViewHolder(LayoutInflater.from((host as HostView).getContext()).inflate(R.layout.item_label, parent, false))
    }
}
