/*
 * Hosts the saved-items screen as a pager of six child fragments and sets the action bar title.
 * The titles list and the fragments list are matched by index, so "GIF" labels CardGifTabFragment
 * and "Cards" labels CardSavedFragment. TabLayoutMediator links the tab layout to the pager and
 * gets each tab's label from the title strategy.
 */
package com.talvinex.shyari.ui.savedItems

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import dispatch.TabTitleStrategy
import layouts.HomeBinding
import app.syvefen.CardFrameFragment
import app.syvefen.CardGifTabFragment
import app.syvefen.CardLayerFragment
import app.syvefen.CardQuotesFragment
import syvefen.SavedPagerAdapter
import app.syvefen.StickerListFragment

class SavedFragment : Fragment() {
    private lateinit var binding: HomeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeBinding.inflate(layoutInflater, container, false)
        val titles = listOf("GIF","Cards", "Frames","Quotes", "Stickers", "Layer Frame")
        // Order must match titles, so a new tab has to be added to both lists at the same
        // position.
        val fragments: List<Fragment> = listOf(
            CardGifTabFragment(),
            CardSavedFragment(),
            CardFrameFragment(),
            CardQuotesFragment(),
            StickerListFragment(),
            CardLayerFragment(),
        )
        binding.pager.adapter = SavedPagerAdapter(fragments, this)
        val titleStrategy = TabTitleStrategy(11, titles, this)
        // attach() must come after the pager's adapter is set, because the mediator needs that
        // adapter to build the tabs.
        TabLayoutMediator(binding.tabLayout, binding.pager, titleStrategy).attach()
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast and !! require the host to be an AppCompatActivity with a support action bar.
        // Otherwise this line throws.
        val actionBar = (activity as AppCompatActivity).supportActionBar!!
        actionBar.title = "Saved Items"
        super.onViewCreated(view, savedInstanceState)
    }
}
