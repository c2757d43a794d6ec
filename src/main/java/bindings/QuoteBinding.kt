package bindings

import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.TextView
import com.google.android.material.card.MaterialCardView

/** View binding of a quote card of the quotes grid: the card and its text. */
class QuoteBinding(val root: ConstraintLayout, val card: MaterialCardView, val text: TextView)
