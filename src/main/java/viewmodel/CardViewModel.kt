/*
 * Shares one MutableLiveData of bitmap pairs; liveData returns the same object as selectedCard.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import model.BitmapPair

/**
 * Activity-scoped hand-over of the finished card from the card maker to the share screen.
 */
class CardViewModel : ViewModel() {
    val selectedCard = MutableLiveData<BitmapPair>()
    val liveData: MutableLiveData<BitmapPair> get() = selectedCard
}

/**
 * Both aliases name CardViewModel itself, so a ViewModelProvider on one owner returns the same
 * instance under either name.
 */
typealias PhotoOnCardShareViewModel = CardViewModel

typealias CategoryListViewModel = CardViewModel
