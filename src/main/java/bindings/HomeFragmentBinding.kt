package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.talvinex.shyari.R

/** View binding of the trending list (fragment_trending): the list and its loading spinner. */
class HomeFragmentBinding private constructor(val root: View) {
    val recyclerHomeCat: RecyclerView = root.findViewById(R.id.recyclerHomeCat)
    val progressHome: ProgressBar = root.findViewById(R.id.progressHome)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            HomeFragmentBinding(inflater.inflate(R.layout.fragment_trending, parent, attachToParent))
    }
}
