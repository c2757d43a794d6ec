/*
 * Each bind colours its row from defaultHighlight, which is why a tap redraws every row after
 * moving it. The host's DegreeSeekBar is set only after that, and host must already be an
 * AdjectActivityLayout or the tap throws.
 */
package filters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import clicks.FilterViewHolder
import com.sm.family.pelratec.R
import com.sm.family.pelratec.adjectDialogFragment.AdjectActivityLayout
import com.sm.family.pelratec.adjectDialogFragment.adjectUtil.seekbar.DegreeSeekBar
import shared.AdjustItem

/**
 * The adjust screen's adjustments. A tap selects one (defaultHighlight) and turns the host's dial to
 * its value. currentConfig() is filterConfig with each {i} replaced by item i's intensity.
 */
class AdjustFilterAdapter(kind: Int) : RecyclerView.Adapter<FilterViewHolder>() {
    var filterConfig = ""
    var defaultHighlight = 0
    var host: Any? = null
    var listener: Any? = null
    var items = ArrayList<AdjustItem>()

    fun currentConfig(): String {
        var config = filterConfig
        // Example: filterConfig "b={0} c={1}" with intensities that print as 0.5 and 1.2 gives
        // "b=0.5 c=1.2". A placeholder with no matching item stays as written.
        items.forEachIndexed { i, item -> config = config.replace("{$i}", item.intensity.toString()) }
        return config
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter, parent, false)
        // The holder's views are assigned here, right after construction, so they are set before
        // any bind reads them.
        return FilterViewHolder(view).also {
            it.image = view.findViewById(R.id.filter_image)
            it.title = view.findViewById(R.id.filter_name)
            it.container = view.findViewById(R.id.filter_container)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val item = items[position]
        holder.image.setImageDrawable(item.icon)
        holder.title.text = item.label
        holder.container.setBackgroundColor(
            holder.itemView.context.getColor(if (position == defaultHighlight) R.color.filter_first_row else R.color.filter_row)
        )
        holder.container.setOnClickListener {
            // bindingAdapterPosition is read at tap time, so it is the row's current position even
            // if rows moved after binding.
            defaultHighlight = holder.bindingAdapterPosition
            notifyDataSetChanged()
            ((host as AdjectActivityLayout).binding.degreeBar as DegreeSeekBar).setCurrentDegrees(items[defaultHighlight].degrees())
        }
    }

    override fun getItemCount() = items.size
}
