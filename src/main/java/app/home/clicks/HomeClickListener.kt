/*
 * Maps a tile's kind to one section destination and navigates there with the shared bundle.
 */
package app.home.clicks

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.talvinex.shyari.R
import com.talvinex.shyari.ui.HomeFragment

/**
 * The home dashboard's tiles: each opens one section list (0 trending, 1 top categories, 2 video
 * status, 3 week days, 4 daily greetings, 5 events; the tile without a kind, festivals).
 */
class HomeClickListener(val bundle: Bundle, val fragment: HomeFragment, val kind: Int) : View.OnClickListener {

    /**
     * This constructor passes kind -1, which falls into else and opens festivals, as does any
     * other unlisted kind.
     */
    constructor(fragment: HomeFragment, bundle: Bundle) : this(bundle, fragment, -1)

    override fun onClick(v: View?) {
        val destination = when (kind) {
            0 -> R.id.trendingFragment
            1 -> R.id.topCategoriesFragment
            2 -> R.id.videoCategoryFragment
            3 -> R.id.weekDaysFragment
            4 -> R.id.dailyGreetingsFragment
            5 -> R.id.eventsFragment
            else -> R.id.festivalsFragment
        }
        // The same bundle object goes with every navigation, so anything put into it earlier
        // travels along.
        fragment.findNavController().navigate(destination, bundle)
    }
}
