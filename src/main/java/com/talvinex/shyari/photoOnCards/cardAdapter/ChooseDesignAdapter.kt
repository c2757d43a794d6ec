package com.talvinex.shyari.photoOnCards.cardAdapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talvinex.shyari.R
import com.talvinex.shyari.photoOnCards.cardModels.ViewTypeModel

/**
 * The six card designs: the chosen background with the profile band (avatar, name, company,
 * mobile, web). A design's view type picks its holder and where its band sits.
 */
class ChooseDesignAdapter(val context: Context, val items: List<ViewTypeModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class CardDesignBinding(val root: View) {
        val card: FrameLayout = root.findViewById(R.id.card)
        val background: ImageView = root.findViewById(R.id.background)
        val overlay: LinearLayout = root.findViewById(R.id.overlay)
        val avatar: ImageView = root.findViewById(R.id.avatar)
        val name: TextView = root.findViewById(R.id.name)
        val company: TextView = root.findViewById(R.id.company)
        val mobile: TextView = root.findViewById(R.id.mobile)
        val web: TextView = root.findViewById(R.id.web)
    }

    open class DesignHolder(val binding: CardDesignBinding) : RecyclerView.ViewHolder(binding.root)

    class View1ViewHolder(binding: CardDesignBinding) : DesignHolder(binding)
    class View2ViewHolder(binding: CardDesignBinding) : DesignHolder(binding)
    class View3ViewHolder(binding: CardDesignBinding) : DesignHolder(binding)
    class View4ViewHolder(binding: CardDesignBinding) : DesignHolder(binding)
    class View5ViewHolder(binding: CardDesignBinding) : DesignHolder(binding)
    class View6ViewHolder(binding: CardDesignBinding) : DesignHolder(binding)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CardDesignBinding(LayoutInflater.from(context).inflate(R.layout.item_card_design, parent, false))
        // Even designs carry the band at the bottom, odd ones at the top; the last two drop its shade.
        (binding.overlay.layoutParams as FrameLayout.LayoutParams).gravity = if (viewType % 2 == 0) Gravity.BOTTOM else Gravity.TOP
        if (viewType >= 4) binding.overlay.background = null
        return when (viewType) {
            0 -> View1ViewHolder(binding)
            1 -> View2ViewHolder(binding)
            2 -> View3ViewHolder(binding)
            3 -> View4ViewHolder(binding)
            4 -> View5ViewHolder(binding)
            else -> View6ViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val binding = (holder as DesignHolder).binding
        Glide.with(context).load(item.background).into(binding.background)
        if (item.u_profile != null) binding.avatar.setImageBitmap(item.u_profile)
        else binding.avatar.setImageResource(R.drawable.personsolid)
        binding.name.text = item.u_name
        binding.company.text = item.u_comp_name
        binding.mobile.text = item.u_mob
        binding.web.text = item.u_web_name
    }
}
