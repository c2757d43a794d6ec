package app.bitmap

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.syvefen.SavedTabFragment
import com.talvinex.shyari.R
import com.talvinex.shyari.model.MainModel
import com.talvinex.shyari.ui.HomeFragment

/**
 * One handler for several screens: a tap at a position in a list (kinds 1, 2, 5, 6, 7, 12), a
 * picked image (kind 3) or the home data (kind 4). kind decides how first and second are cast.
 */
class ActionHandler(val kind: Int, val first: Any, val second: Any) : (Any?) -> Unit, Observer<Any?> {

    override fun onChanged(value: Any?) = invoke(value)

    @SuppressLint("NotifyDataSetChanged")
    override fun invoke(p1: Any?) {
        when (kind) {
            // A saved file tapped in a saved-items tab (7: Cards and the other tabs, 12:
            // Stickers): the viewer over that tab's files, at the tapped one.
            7, 12 -> {
                val bundle = first as Bundle
                val fragment = second as Fragment
                bundle.putInt("position", p1 as Int)
                bundle.putString("contentType", if (kind == 12) "sticker" else (fragment as? SavedTabFragment)?.contentType ?: "card")
                NavHostFragment.findNavController(fragment).navigate(R.id.syveFenFragment, bundle)
            }
            4 -> {
                // The home data: categories in the list, the new categories in the banner strip,
                // and the trending categories of today (or without a date) kept for the home's
                // category list.
                val data = p1 as MainModel? ?: return
                val fragment = first as HomeFragment
                val today = second as String
                fragment.listAdapter.submitList(data.categories)
                fragment.bannerAdapter.items.clear()
                data.categoriesNew?.let { fragment.bannerAdapter.items.addAll(it) }
                fragment.bannerAdapter.notifyDataSetChanged()
                fragment.categoryAdapter.submitList(data.trending?.filter { it.date.isEmpty() || it.date == today })
            }
        }
    }
}
