/*
 * An Observer that screens attach to their LiveData. With a kind, onChanged casts fragment to that
 * screen's type and fills its own adapters, so kind and fragment must agree or the cast fails.
 * With kind -1 it fills only the views and adapters it was given and picks a path from the adapter
 * types. Resource values still LOADING are skipped and leave the spinner up. Most branches return
 * early on a null payload, but the MainModel list screens pass null on, which submitList treats as
 * an empty list.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import app.drarino.CardListObserver
import app.drarino.loadCardBitmap
import com.google.firebase.storage.StorageReference
import com.talvinex.shyari.photoOnCards.CreateCardFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ads2.Resource
import app.ads2.Status
import app.filter.ui.MixedItemAdapter
import app.filter.ui.MultiViewAdapter
import app.home.adapter.MultiTypeAdapter
import com.talvinex.shyari.model.MainModel
import com.talvinex.shyari.ui.fragments.TopCategoriesFragment
import com.talvinex.shyari.ui.fragments.TrendingFragment
import com.talvinex.shyari.ui.fragments.VideoCategoryFragment
import com.talvinex.shyari.ui.fragments.WallpaperPreviewFragment
import com.talvinex.shyari.ui.fragments.WeekDaysFragment
import com.talvinex.shyari.ui.welmeRa.WelmeRaAllCatFragment
import com.talvinex.shyari.ui.welmeRa.WelmeRaListFragment
import com.talvinex.shyari.videoStatus.VideoViewAllFragment

/**
 * Puts what a screen observes into its views. A screen either names its kind, or hands over the
 * views and adapter to fill (the named-argument forms); kind then stays -1.
 */
class UiUpdateHandler(
    val fragment: Fragment,
    val items: MutableList<Any>? = null,
    val recyclerView: RecyclerView? = null,
    val progressBar: View? = null,
    val gridAdapter: Any? = null,
    val viewPager2: ViewPager2? = null,
    val viewPagerAdapter: Any? = null,
    val dataAdapter: Any? = null,
    val animationView: View? = null,
    val kind: Int = -1,
) : Observer<Any?> {

    /**
     * In this form every view and adapter argument stays null.
     */
    constructor(fragment: Fragment, kind: Int) : this(fragment, null, kind = kind)

    @SuppressLint("NotifyDataSetChanged")
    override fun onChanged(value: Any?) {
        when (kind) {
            // Card maker: the backgrounds of its folder; the designs are built over the chosen one
            // with the saved profile and its newest image, if one was saved.
            2 -> with(fragment as CreateCardFragment) {
                // The observed list becomes backgroundList's value, which CardListObserver may
                // then observe.
                @Suppress("UNCHECKED_CAST")
                backgroundList.value = value as List<StorageReference>
                // Missing profile fields default to empty strings, so a profile that was never
                // saved still gives four non-null values.
                val prefs = requireContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                // The destructuring follows the key order: name, company name, mobile and web
                // name.
                val (name, company, mobile, web) = listOf("U_NAME", "U_CNAME", "U_MOBILE", "U_WEBNAME").map { prefs.getString(it, "") ?: "" }
                val profiles = AppUtils.listProfileFiles(requireContext())
                // Shared box for the card bitmap, handed to whichever path builds the designs.
                val bitmapHolder = Ref.ObjectRef<Bitmap?>()
                if (profiles.isNotEmpty()) {
                    // loadCardBitmap runs on the IO dispatcher with the box, this fragment and the
                    // profile files.
                    CoroutineScope(Dispatchers.IO).launch { loadCardBitmap(bitmapHolder, this@with, profiles, name, company, mobile, web) }
                } else {
                    // Observing with viewLifecycleOwner stops delivery once the view is destroyed;
                    // the value just set is delivered as soon as the view is started.
                    backgroundList.observe(viewLifecycleOwner, CardListObserver(this, name, company, mobile, web, bitmapHolder))
                }
            }
            // Dual photo frame categories
            5 -> with(fragment as WelmeRaAllCatFragment) {
                // A null MainModel returns without touching the list.
                val data = value as MainModel? ?: return
                categoryAdapter.submitList(data.dualphotoframe)
                binding.recyclerView.adapter = categoryAdapter
            }
            // Dual photo frames of a category (a Storage listing)
            6 -> with(fragment as WelmeRaListFragment) {
                // A null Resource or null data ends the update; the adapter's items must be a
                // mutable ArrayList for the in-place replacement that follows.
                val frames = (value as Resource<*>?)?.data as List<*>? ?: return
                (welmeRaAdapter.items as ArrayList<Any?>).apply { clear(); addAll(frames) }
                // A full refresh, since the list was replaced in place.
                welmeRaAdapter.notifyDataSetChanged()
            }
            // Videos of a category (a Storage listing)
            18 -> with(fragment as VideoViewAllFragment) {
                val videos = (value as Resource<*>?)?.data as List<*>? ?: return
                // Both loading views hide only once data is present.
                binding.progressBar.visibility = View.GONE
                binding.loadingView.visibility = View.GONE
                // Cleared first, so a repeated emission replaces the list rather than appending to
                // it.
                videoAdapter.items.apply { clear(); addAll(videos) }
                binding.recyclerView.adapter = videoAdapter
            }
            // Top categories
            12 -> with(fragment as TopCategoriesFragment) {
                // The spinner hides even when the data is null; submitList(null) then shows an
                // empty list.
                binding.progressMore.visibility = View.GONE
                adapter.submitList((value as MainModel?)?.categories)
            }
            // Trending
            13 -> with(fragment as TrendingFragment) {
                binding.progressHome.visibility = View.GONE
                // Same pattern as the top categories: hide the spinner, then submit the trending
                // list.
                adapter.submitList((value as MainModel?)?.trending)
            }
            // Video status categories
            14 -> with(fragment as VideoCategoryFragment) {
                binding.progressMore.visibility = View.GONE
                // Same pattern for the video greetings list.
                adapter.submitList((value as MainModel?)?.videoGreetings)
            }
            // Week days
            16 -> with(fragment as WeekDaysFragment) {
                binding.progressBar.visibility = View.GONE
                // Same pattern for the week days list.
                adapter.submitList((value as MainModel?)?.weekdays)
            }
            // Wallpaper preview: the folder's wallpapers in the pager, opened at the tapped one
            15 -> with(fragment as WallpaperPreviewFragment) {
                // Cast without a null check: this branch expects a non-null Resource.
                val resource = value as Resource<*>
                // Only LOADING keeps the spinner; any other status hides it, even with null data.
                if (resource.status == Status.LOADING) return
                binding.progressCategory1.visibility = View.GONE
                val list = resource.data as List<*>? ?: return
                // items gets only the non-null entries, while adapter.items has the raw list,
                // nulls included, appended to it.
                items.clear()
                items.addAll(list.filterNotNull())
                adapter.items.addAll(list)
                // The adapter is attached after its items are added, so the pager lays out real
                // pages before it moves.
                binding.preview.adapter = adapter
                // position is the fragment's own value; false jumps there without the scroll
                // animation.
                binding.preview.setCurrentItem(position, false)
            }
            -1 -> if (dataAdapter is MultiTypeAdapter) {
                // Daily greetings
                animationView?.visibility = View.GONE
                // dataAdapter is a val, so the type check above smart-casts it; a null MainModel
                // submits null and clears the list.
                dataAdapter.submitList((value as MainModel?)?.dailygreetings)
            } else if (gridAdapter is MixedItemAdapter || viewPagerAdapter is MultiViewAdapter) {
                // A content grid, or a preview pager opened at the tapped image: a folder's images
                val resource = value as Resource<*>
                // Example: a SUCCESS Resource holding [a, null, b] leaves items as [a, b] and
                // gives the grid and the pager all three entries.
                if (resource.status == Status.LOADING) return
                progressBar?.visibility = View.GONE
                val list = resource.data as List<*>? ?: return
                items?.clear()
                items?.addAll(list.filterNotNull())
                if (gridAdapter is MixedItemAdapter) {
                    (gridAdapter.items as ArrayList<Any?>).addAll(list)
                    gridAdapter.notifyDataSetChanged()
                }
                if (viewPagerAdapter is MultiViewAdapter) {
                    // The pager adapter gets a new ArrayList copy, not the observed list itself.
                    viewPagerAdapter.items = ArrayList(list)
                    // Setting the adapter again rebuilds the pages before the jump to the start
                    // page.
                    viewPager2?.adapter = viewPagerAdapter
                    // The start page comes from the fragment's "position" argument;
                    // requireArguments throws when the fragment has no arguments.
                    viewPager2?.setCurrentItem(fragment.requireArguments().getInt("position"), false)
                }
            }
        }
    }
}
