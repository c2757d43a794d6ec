package cards

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.talvinex.shyari.R
import io.getstream.avatarview.AvatarView

/**
 * A profile card of the card-design list (layout item_profile_card): avatar, name, company,
 * mobile and web. The five styles differ in the card's fill and outline.
 */
class ItemCardBinding private constructor(val root: MaterialCardView) {
    val avatar: AvatarView = root.findViewById(R.id.avatar)
    val title: TextView = root.findViewById(R.id.title)
    val subtitle: TextView = root.findViewById(R.id.subtitle)
    val caption: TextView = root.findViewById(R.id.caption)
    val footerContainer: MaterialCardView = root.findViewById(R.id.footerContainer)
    val footer: TextView = root.findViewById(R.id.footer)

    companion object {
        private fun inflate(inflater: LayoutInflater, parent: ViewGroup, fill: Int, stroke: Int) =
            ItemCardBinding(inflater.inflate(R.layout.item_profile_card, parent, false) as MaterialCardView).apply {
                root.setCardBackgroundColor(fill)
                root.strokeWidth = stroke
            }

        fun inflate(inflater: LayoutInflater, parent: ViewGroup) = inflate(inflater, parent, Color.WHITE, 0)
        fun inflateDefault(inflater: LayoutInflater, parent: ViewGroup) = inflate(inflater, parent, Color.WHITE, 0)
        fun inflateOutlined(inflater: LayoutInflater, parent: ViewGroup) = inflate(inflater, parent, Color.WHITE, 2)
        fun inflateFilled(inflater: LayoutInflater, parent: ViewGroup) = inflate(inflater, parent, Color.parseColor("#FFEBEE"), 0)
        fun inflateCompact(inflater: LayoutInflater, parent: ViewGroup) = inflate(inflater, parent, Color.parseColor("#F5F5F5"), 1)
        fun inflateFallback(inflater: LayoutInflater, parent: ViewGroup) = inflate(inflater, parent, Color.parseColor("#E3F2FD"), 0)
    }
}

typealias CreateCardBinding = ItemCardBinding
