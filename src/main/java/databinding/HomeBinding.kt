/*
 * Both inflate functions return this same class, so which properties work depends on the layout
 * that was inflated. drawerLayout and the two holders need activity_home, and the fragment_home
 * getters need fragment_home. Reading a property from the other set fails.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.talvinex.shyari.R

/**
 * View binding under one name for two layouts: the home shell (activity_home, through
 * inflate(inflater)) and the home dashboard (fragment_home, through inflate(inflater, parent,
 * attach)). Each property looks its view up in the inflated layout.
 */
class HomeBinding private constructor(val root: View) {

    class ToolbarBinding(val root: Toolbar)

    class AppBarBinding(val root: View) {
        /**
         * Searched for only within the app bar holder, so the toolbar must sit inside
         * app_bar_holder.
         */
        val toolbar = ToolbarBinding(root.findViewById(R.id.toolbar))
    }

    class ContentBinding(val root: View) {
        /**
         * Likewise searched for only inside content_holder.
         */
        val adContainer: LinearLayout = root.findViewById(R.id.ad_container)
    }

    // activity_home
    val drawerLayout: DrawerLayout get() = root as DrawerLayout
    /**
     * Lazy, so nothing is looked up until the first read, and the holder object is reused after
     * that. A fragment_home binding that never reads these does not fail.
     */
    val appBarHolder by lazy { AppBarBinding(root.findViewById(R.id.app_bar_holder)) }
    val contentHolder by lazy { ContentBinding(root.findViewById(R.id.content_holder)) }

    // fragment_home
    val textView4: TextView get() = root.findViewById(R.id.textView4)
    /**
     * Unlike the stored fields of the other bindings, these getters search the view tree again on
     * every read instead of keeping the view.
     */
    val linearLayout: LinearLayout get() = root.findViewById(R.id.linearLayout)
    val recyclerView1: RecyclerView get() = root.findViewById(R.id.recyclerView1)
    val recyclerView2: RecyclerView get() = root.findViewById(R.id.recyclerView2)
    val recyclerView3: RecyclerView get() = root.findViewById(R.id.recyclerView3)
    val imageView1: ImageView get() = root.findViewById(R.id.imageView1)
    val imageView2: ImageView get() = root.findViewById(R.id.imageView2)
    val imageView3: ImageView get() = root.findViewById(R.id.imageView3)
    val imageView4: ImageView get() = root.findViewById(R.id.imageView4)
    val textView1: TextView get() = root.findViewById(R.id.textView1)
    val textView2: TextView get() = root.findViewById(R.id.textView2)
    val textView3: TextView get() = root.findViewById(R.id.textView3)
    val frameLayout: FrameLayout get() = root.findViewById(R.id.frameLayout)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            HomeBinding(inflater.inflate(R.layout.activity_home, null, false))

        // Chosen over the one-argument inflate by its extra arguments. This one inflates
        // fragment_home.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            HomeBinding(inflater.inflate(R.layout.fragment_home, parent, attachToParent))
    }
}
