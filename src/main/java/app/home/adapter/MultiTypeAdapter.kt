/*
 * Adapts a mixed list of category models and saved file paths into icon-and-name rows.
 * onBindViewHolder pulls icon, name and date from whatever type each item is, loads the icon with
 * Glide, and attaches an IndexedClickListener whose kind comes from clickKind. mode is fixed by
 * the constructor that was called and chooses the grid layout and whether dates show. Data enters
 * only through submitList or updateItems, which replace the whole list.
 */
package app.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bitmap.ActionHandler
import com.bumptech.glide.Glide
import com.sm.family.pelratec.familyCat.FamilyCatMainModelItem
import com.sm.family.pelratec.model.Template
import com.talvinex.shyari.R
import com.talvinex.shyari.model.CategoriesModel
import com.talvinex.shyari.model.DailyGreetingsModel
import com.talvinex.shyari.model.EventsModel
import com.talvinex.shyari.model.FestivalModels
import com.talvinex.shyari.model.FestivalNewModel
import com.talvinex.shyari.model.Trending
import com.talvinex.shyari.model.WeekdaysModel
import com.talvinex.shyari.model.WelmeRaModel
import java.io.File

/**
 * The one list adapter of the category screens: each row shows an item's icon and name, and a tap
 * goes through IndexedClickListener with the kind that the item's type and the owner ask for.
 * The constructors differ only by the screen that uses them; [mode] records which.
 */
class MultiTypeAdapter private constructor(clickHandler: Any?, private val mode: Int, marker: Unit) :
    RecyclerView.Adapter<MultiTypeAdapter.ItemHolder>() {

    /**
     * The click handler from any constructor; clickKind checks its type before the item's, so one
     * owner type can override every row's kind.
     */
    val owner: Any? = clickHandler
    val items = ArrayList<Any?>()

    /**
     * Constructors are told apart only by their parameter types; the extra Byte, Short, Int,
     * Boolean and RecyclerView arguments are not stored, only the mode they select.
     */
    constructor(clickHandler: Any?) : this(clickHandler, MODE_LIST, Unit)

    /** Home dashboard's list, shown in the given list. */
    constructor(listView: RecyclerView, clickHandler: Any) : this(clickHandler, MODE_LIST, Unit)

    /** Top categories. */
    constructor(clickHandler: Any, grid: Byte) : this(clickHandler, MODE_GRID, Unit)

    /** Video status categories. */
    constructor(clickHandler: Any, grid: Byte, video: Int) : this(clickHandler, MODE_VIDEO, Unit)

    /** Trending. */
    constructor(clickHandler: Any, grid: Byte, dated: Byte) : this(clickHandler, MODE_DATED, Unit)

    /** Festivals. */
    constructor(clickHandler: Any, grid: Byte, dated: Boolean) : this(clickHandler, MODE_DATED, Unit)

    /** Events. */
    constructor(clickHandler: Any, list: Short) : this(clickHandler, MODE_LIST, Unit)

    /** Dual photo frame categories. */
    constructor(clickHandler: Any, frames: Int) : this(clickHandler, MODE_GRID, Unit)

    class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.item_icon)
        val name: TextView = view.findViewById(R.id.item_name)
        // Every layout used must contain item_icon, item_name and item_date, because these lookups
        // are assigned to non-null fields.
        val date: TextView = view.findViewById(R.id.item_date)
    }

    /** The saved files' paths in place of the items. */
    fun updateItems(list: List<String>) = submitList(list)

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<Any?>?) {
        items.clear()
        // A null list leaves the adapter empty instead of failing.
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Only MODE_GRID uses the grid cell; list, dated and video modes share item_category.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemHolder(
        LayoutInflater.from(parent.context).inflate(
            if (mode == MODE_GRID) R.layout.item_category_grid else R.layout.item_category, parent, false
        )
    )

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        // Empty defaults mean that fields a type lacks show blank text and an empty icon model for
        // Glide.
        var icon = ""
        var name = ""
        var date = ""
        // A null item reaches else and shows an empty name; any other unlisted type shows its
        // toString.
        when (item) {
            is CategoriesModel -> { icon = item.icon; name = item.name }
            is Trending -> { icon = item.icon; name = item.name; date = item.date }
            is WeekdaysModel -> { icon = item.icon; name = item.name }
            is DailyGreetingsModel -> { icon = item.icon; name = item.name }
            is EventsModel -> { icon = item.icon; name = item.name }
            is FestivalModels -> { icon = item.icon; name = item.name; date = item.date }
            is FestivalNewModel -> { icon = item.icon; name = item.name; date = item.date }
            is WelmeRaModel -> { icon = item.icon; name = item.name }
            is FamilyCatMainModelItem -> { icon = item.icon; name = item.catname }
            is Template -> { icon = item.catIcon; name = item.catName }
            // A saved file: its image and its name
            is String -> { icon = item; name = File(item).name }
            else -> name = item?.toString() ?: ""
        }
        holder.name.text = name
        holder.date.text = date
        // Dates show only in MODE_DATED and only when non-empty; for example, a Trending row in a
        // list-mode adapter hides its date.
        holder.date.visibility = if (mode == MODE_DATED && date.isNotEmpty()) View.VISIBLE else View.GONE
        Glide.with(holder.icon).load(icon).placeholder(R.drawable.ic_photo_black_48dp).into(holder.icon)
        // The position is fixed at bind time; submitList rebinds every row, so it stays current
        // after each list replacement.
        holder.itemView.setOnClickListener(IndexedClickListener(this, position, clickKind(item)))
    }

    override fun getItemCount() = items.size

    /** The IndexedClickListener kind for a row: by the owner that handles it, then by item type. */
    private fun clickKind(item: Any?): Int = when {
        // Owner checks come first: a NavigateToCategoryAction owner yields 0 for every row,
        // whatever the item type.
        owner is NavigateToCategoryAction -> 0
        owner is ActionHandler -> 12
        item is CategoriesModel -> 2
        item is DailyGreetingsModel -> 3
        item is WelmeRaModel -> 4
        item is EventsModel -> 5
        // FestivalModels rows get 20 only in MODE_VIDEO, which only the video-category constructor
        // sets; elsewhere they get 6.
        item is FestivalModels && mode == MODE_VIDEO -> 20
        item is FestivalModels -> 6
        item is Trending -> 9
        item is WeekdaysModel -> 11
        // After Template, anything unmatched gets 17, including saved paths, FestivalNewModel,
        // FamilyCatMainModelItem and null.
        item is Template -> 19
        else -> 17
    }

    companion object {
        const val MODE_LIST = 0
        const val MODE_GRID = 1
        const val MODE_DATED = 2
        const val MODE_VIDEO = 3
    }
}
