package binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.talvinex.shyari.R

/** View binding of an image cell of the content grids (item_card): the card and its image. */
class CardItemBinding(val root: CardView, val image: ImageView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): CardItemBinding {
            val view = inflater.inflate(R.layout.item_card, parent, false) as CardView
            return CardItemBinding(view, view.findViewById(R.id.card_item_bitmap))
        }
    }
}
