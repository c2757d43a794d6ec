/*
 * Builds a mode-1 MultiTypeAdapter over FilterPresets.filters, with the bitmap as payload and a
 * TaggedHolder of the bitmap and layout as extra. It then installs that adapter on the layout's
 * filterList, without switching dispatcher.
 */
package filters

import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.TaggedHolder
import app.filter.ui.MultiTypeAdapter
import com.sm.family.pelratec.filterDialogFragment.FilterActivityLayout
import app.filter.presets.FilterPresets

suspend fun LoadFiltersCoroutine(data: Bitmap, bitmapUri: FilterActivityLayout) {


        val filters = FilterPresets.filters
        val holder = TaggedHolder(28, data, bitmapUri)
        var adapter2 = MultiTypeAdapter(1)
        adapter2.apply {
            payload = data
            extra = holder
            this.data = filters

        }
        (bitmapUri.binding.filterList as RecyclerView).adapter = adapter2
    }
