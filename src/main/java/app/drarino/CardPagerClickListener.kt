/*
 * Handles clicks on the design pager's controls, with the branch chosen by the action given at
 * construction. Action 0 moves to the next page, 1 moves to the previous page, 2 opens the profile
 * dialog, and any other value captures the current design. Capture finds the view holder for the
 * current page inside the pager's RecyclerView, renders its card to a bitmap, hides one layer and
 * renders the card again. The two bitmaps are stored as a BitmapPair in the activity-scoped
 * CardViewModel before navigating. The hidden layer is never made visible again here.
 */
package app.drarino

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.talvinex.shyari.R
import com.talvinex.shyari.photoOnCards.CreateCardFragment
import com.talvinex.shyari.photoOnCards.cardAdapter.ChooseDesignAdapter
import model.BitmapPair
import utils.navigateWithAd
import viewmodel.CardViewModel

class CardPagerClickListener(
    private val fragment: CreateCardFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // There is no upper bound check here. ViewPager2 clamps the index to the adapter's
                // range, so on the last of six pages (5) the request for 6 stays on 5.
                val nextPos = fragment.binding.viewPager.currentItem + 1
                fragment.binding.viewPager.setCurrentItem(nextPos)
            }

            1 -> {
                // On the first page this asks for -1, which the pager clamps to 0.
                fragment.binding.viewPager.setCurrentItem(fragment.binding.viewPager.currentItem - 1)
            }

            2 -> {
                fragment.showProfileDialog(1)
            }

            else -> {
                // Scoped to the activity rather than the fragment, so the stored pair outlives
                // this fragment and is visible to other fragments of the same activity.
                val sharedViewModel: CardViewModel by lazy {
                    ViewModelProvider(fragment.requireActivity())[CardViewModel::class.java]
                }
                // Navigation receives this empty bundle. The captured card travels through the
                // ViewModel instead.
                val bundle = Bundle()
                // ViewPager2 keeps its pages in a RecyclerView that is its first child, and this
                // cast depends on that layout.
                val recyclerView = fragment.binding.viewPager.getChildAt(0) as RecyclerView

                // Each design is captured twice: as shown, and with its overlay hidden.
                if (fragment.binding.viewPager.currentItem == 0) {
                    // The holder is cast to the class matching the page index, which relies on the
                    // adapter placing View1ViewHolder at position 0. If the page is not laid out,
                    // findViewHolderForAdapterPosition returns null and the cast throws.
                    val holder = recyclerView.findViewHolderForAdapterPosition(
                        fragment.binding.viewPager.currentItem
                    ) as ChooseDesignAdapter.View1ViewHolder
                    val designBinding = holder.binding
                    val firstBitmap = CreateCardFragment.viewToBitmap(designBinding.card)
                    // Hiding the overlay between the two renders makes the second bitmap the same
                    // card without that layer.
                    designBinding.overlay.visibility = View.GONE
                    val secondBitmap = CreateCardFragment.viewToBitmap(designBinding.card)
                    val bitmapPair =
                        BitmapPair(firstBitmap = firstBitmap, secondBitmap = secondBitmap)

                    // The pair is stored before navigating, so it is already set when the next
                    // destination opens.
                    sharedViewModel.selectedCard.value = bitmapPair
                    navigateWithAd(fragment.findNavController(), fragment.requireActivity(), R.id.action_createCardFragment_to_photoOnCardShareFragment, bundle)

                } else if (fragment.binding.viewPager.currentItem == 1) {
                    val holder = recyclerView.findViewHolderForAdapterPosition(
                        fragment.binding.viewPager.currentItem
                    ) as ChooseDesignAdapter.View2ViewHolder
                    val designBinding = holder.binding
                    val firstBitmap = CreateCardFragment.viewToBitmap(designBinding.card)
                    // This design hides its avatar instead of an overlay, so its second bitmap is
                    // the card without the avatar.
                    designBinding.avatar.visibility = View.GONE
                    val secondBitmap = CreateCardFragment.viewToBitmap(designBinding.card)
                    val bitmapPair =
                        BitmapPair(firstBitmap = firstBitmap, secondBitmap = secondBitmap)
                    sharedViewModel.selectedCard.value = bitmapPair
                    navigateWithAd(fragment.findNavController(), fragment.requireActivity(), R.id.action_createCardFragment_to_photoOnCardShareFragment, bundle)

                } else if (fragment.binding.viewPager.currentItem == 2) {
                    val holder = recyclerView.findViewHolderForAdapterPosition(
                        fragment.binding.viewPager.currentItem
                    ) as ChooseDesignAdapter.View3ViewHolder
                    val designBinding = holder.binding
                    val firstBitmap = CreateCardFragment.viewToBitmap(designBinding.card)
                    designBinding.overlay.visibility = View.GONE
                    val secondBitmap = CreateCardFragment.viewToBitmap(designBinding.card)
                    val bitmapPair =
                        BitmapPair(firstBitmap = firstBitmap, secondBitmap = secondBitmap)

                    sharedViewModel.selectedCard.value = bitmapPair
                    navigateWithAd(fragment.findNavController(), fragment.requireActivity(), R.id.action_createCardFragment_to_photoOnCardShareFragment, bundle)

                } else if (fragment.binding.viewPager.currentItem == 3) {
                    val holder = recyclerView.findViewHolderForAdapterPosition(
                        fragment.binding.viewPager.currentItem
                    ) as ChooseDesignAdapter.View4ViewHolder
                    val designBinding = holder.binding
                    val firstBitmap = CreateCardFragment.viewToBitmap(designBinding.card)
                    designBinding.overlay.visibility = View.GONE
                    val secondBitmap = CreateCardFragment.viewToBitmap(designBinding.card)
                    val bitmapPair =
                        BitmapPair(firstBitmap = firstBitmap, secondBitmap = secondBitmap)

                    sharedViewModel.selectedCard.value = bitmapPair
                    navigateWithAd(fragment.findNavController(), fragment.requireActivity(), R.id.action_createCardFragment_to_photoOnCardShareFragment, bundle)
                } else if (fragment.binding.viewPager.currentItem == 4) {
                    val holder = recyclerView.findViewHolderForAdapterPosition(
                        fragment.binding.viewPager.currentItem
                    ) as ChooseDesignAdapter.View5ViewHolder
                    val designBinding = holder.binding
                    val firstBitmap = CreateCardFragment.viewToBitmap(designBinding.card)
                    designBinding.overlay.visibility = View.GONE
                    val secondBitmap = CreateCardFragment.viewToBitmap(designBinding.card)
                    val bitmapPair =
                        BitmapPair(firstBitmap = firstBitmap, secondBitmap = secondBitmap)

                    sharedViewModel.selectedCard.value = bitmapPair
                    navigateWithAd(fragment.findNavController(), fragment.requireActivity(), R.id.action_createCardFragment_to_photoOnCardShareFragment, bundle)
                } else {
                    // Every page index of 5 or above reaches this branch and expects a
                    // View6ViewHolder.
                    val holder = recyclerView.findViewHolderForAdapterPosition(
                        fragment.binding.viewPager.currentItem
                    ) as ChooseDesignAdapter.View6ViewHolder
                    val designBinding = holder.binding
                    val firstBitmap = CreateCardFragment.viewToBitmap(designBinding.card)
                    designBinding.overlay.visibility = View.GONE
                    val secondBitmap = CreateCardFragment.viewToBitmap(designBinding.card)
                    val bitmapPair =
                        BitmapPair(firstBitmap = firstBitmap, secondBitmap = secondBitmap)

                    sharedViewModel.selectedCard.value = bitmapPair
                    navigateWithAd(fragment.findNavController(), fragment.requireActivity(), R.id.action_createCardFragment_to_photoOnCardShareFragment, bundle)
                }
            }
        }
    }
}
