/*
 * Serves as a list-tap callback, a picked-image callback and a LiveData observer for several
 * screens. It switches on kind to cast first and second, then navigates or updates views. The
 * navigation kinds put the position, plus a path, category or content type, into the given Bundle
 * before navigating. A cast that doesn't match the kind throws, and an unknown kind does nothing.
 */
package app.bitmap

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.ads2.AdsBridge
import app.ads2.NavAction
import com.talvinex.shyari.R
import com.talvinex.shyari.photoOnCards.BackgroundListFragment
import com.talvinex.shyari.photoOnCards.CreateCardFragment
import databinding.CreateCardBinding
import androidx.lifecycle.Observer
import app.syvefen.SavedTabFragment
import com.talvinex.shyari.model.MainModel
import com.talvinex.shyari.ui.HomeFragment
import com.talvinex.shyari.ui.fragments.CardGifFragment
import com.talvinex.shyari.ui.fragments.QuotesFragment

/**
 * One handler for several screens: a tap at a position in a list (kinds 1, 2, 5, 6, 7, 12), a
 * picked image (kind 3) or the home data (kind 4). kind decides how first and second are cast.
 */
class ActionHandler(val kind: Int, val first: Any, val second: Any) : (Any?) -> Unit, Observer<Any?> {

    /**
     * The observer and the function share one path, so the same instance can observe the home data
     * or be passed as a plain callback.
     */
    override fun onChanged(value: Any?) = invoke(value)

    @SuppressLint("NotifyDataSetChanged")
    override fun invoke(p1: Any?) {
        when (kind) {
            1 -> {
                // A saved family frame: the pager over the saved frames opens at it.
                val intent = second as Intent
                // p1 must be a non-null Int. The given Intent is changed in place, so reusing it
                // carries the last position.
                intent.putExtra("position", p1 as Int)
                (first as Activity).startActivity(intent)
            }
            // A saved file tapped in a saved-items tab (7: Cards and the other tabs, 12:
            // Stickers): the viewer over that tab's files, at the tapped one.
            7, 12 -> {
                val bundle = first as Bundle
                val fragment = second as Fragment
                bundle.putInt("position", p1 as Int)
                // Kind 12 always gives "sticker". Kind 7 gives a SavedTabFragment's contentType,
                // or "card" when the fragment is not a SavedTabFragment.
                bundle.putString("contentType", if (kind == 12) "sticker" else (fragment as? SavedTabFragment)?.contentType ?: "card")
                NavHostFragment.findNavController(fragment).navigate(R.id.syveFenFragment, bundle)
            }
            2 -> {
                // A card background: the card maker opens on its folder and its place in it.
                val bundle = first as Bundle
                val fragment = second as BackgroundListFragment
                bundle.putString("filePath", fragment.backgroundPath)
                bundle.putInt("position", p1 as Int)
                // NavAction runs at once with false and ignores the flag, so this navigates
                // straight away.
                NavAction(NavHostFragment.findNavController(fragment), R.id.createCardFragment, bundle).invoke(false)
            }
            3 -> {
                // The avatar's photo from the gallery or the camera goes into the crop view, which
                // then takes the form's place.
                val fragment = first as CreateCardFragment
                val binding = second as CreateCardBinding
                // If the Uri can't be read, loadBitmap returns null and the crop view is cleared,
                // while the layouts still switch.
                binding.cropImageView.setImageBitmap(AdsBridge.getInstance().loadBitmap(fragment.requireContext(), p1 as Uri))
                binding.cropLayout.visibility = View.VISIBLE
                binding.formLayout.visibility = View.GONE
            }
            4 -> {
                // The home data: categories in the list, the new categories in the banner strip,
                // and the trending categories of today (or without a date) kept for the home's
                // category list.
                val data = p1 as MainModel? ?: return
                val fragment = first as HomeFragment
                val today = second as String
                fragment.listAdapter.submitList(data.categories)
                // The banner list is refilled in place, so the whole adapter is refreshed rather
                // than single items.
                fragment.bannerAdapter.items.clear()
                data.categoriesNew?.let { fragment.bannerAdapter.items.addAll(it) }
                fragment.bannerAdapter.notifyDataSetChanged()
                // An item dated "" or exactly equal to second stays, and any other date is
                // dropped. A null trending list submits null, which empties the adapter.
                fragment.categoryAdapter.submitList(data.trending?.filter { it.date.isEmpty() || it.date == today })
            }
            5 -> {
                // A tap in a content grid: the preview of that content type opens on the tapped
                // image, over the same folder.
                val bundle = first as Bundle
                val fragment = second as CardGifFragment
                bundle.putString("filePath", fragment.path)
                bundle.putInt("position", p1 as Int)
                bundle.putString("contentType", fragment.contentType)
                // "wallpaper" opens the wallpaper preview and "frame" opens the frame preview; any
                // other type opens the card/gif preview.
                val destination = when (fragment.contentType) {
                    "wallpaper" -> R.id.wallpaperPreviewFragment
                    "frame" -> R.id.framePreviewFragment
                    else -> R.id.cardGifPreviewFragment
                }
                NavHostFragment.findNavController(fragment).navigate(destination, bundle)
            }
            6 -> {
                // A tap on a quote: the quote cards of the category open on it.
                val bundle = first as Bundle
                val fragment = second as QuotesFragment
                bundle.putString("catName", fragment.catName)
                bundle.putInt("position", p1 as Int)
                // The quotes preview receives only the category name and the tapped index from
                // this handler.
                NavHostFragment.findNavController(fragment).navigate(R.id.quotesPreviewFragment, bundle)
            }
        }
    }
}
