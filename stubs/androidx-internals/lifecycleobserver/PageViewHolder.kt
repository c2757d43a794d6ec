// Stand-in for viewpager2's FragmentViewHolder: a page holder whose item view is a FrameLayout.
package lifecycleobserver

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class PageViewHolder(itemView: FrameLayout) : RecyclerView.ViewHolder(itemView)
