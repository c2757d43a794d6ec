/*
 * Receives the values of several LiveData streams in one Observer class, using `kind` to decide
 * how to cast each value and which screen it updates. `target` is the object being updated. For
 * some kinds this is a fragment whose adapter list and views are refreshed. For kind 3 it is a Ref
 * holder that only stores a bitmap. For kinds 12 to 15 it is a UiUpdateHandler, which gets the raw
 * value. Kinds with no branch of their own take the fallback, which treats the value as a quote
 * preview list. Casts are unchecked, so a mismatched or null value throws when it is emitted.
 */
package app.home.adapter

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import app.ads2.RewardedAdManager
import app.bitmap.BitmapPair
import app.nativead.NativeAdHelper
import app.share2.PageChangeCallback
import app.share2.ScrollToPositionRunnable
import app.util.UiUpdateHandler
import com.talvinex.shyari.model.QuotesPreviewModelItem
import com.talvinex.shyari.photoOnCards.CardPhotoListFragment
import com.talvinex.shyari.photoOnCards.PhotoOnCardShareFragment
import com.talvinex.shyari.ui.fragments.QuotesFragment
import com.talvinex.shyari.ui.fragments.QuotesPreviewFragment
import com.sm.family.pelratec.familyCat.FamilyCatMainModel
import com.sm.family.pelratec.familyCat.FamilyCatMainModelItem
import com.sm.family.pelratec.familyCat.FamilyOnBoardFragment
import com.sm.family.pelratec.fragments.PreviewFragment
import com.sm.family.pelratec.model.FramePreviewModel
import kotlin.jvm.internal.Ref

/**
 * `target` has no fixed type; each branch casts it to the type that its `kind` expects.
 */
class LiveDataObserverHandler(
    val target: Any,
    val kind: Int
) : Observer<Any?> {
    /** Kinds 12 to 15: the screen's update handler takes the value. */
    constructor(kind: Int, handler: UiUpdateHandler) : this(handler as Any, kind)

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A null emission fails this cast, as it does in every branch that casts.
                val familyMainModel = value as FamilyCatMainModel
                println("familyMainModel$familyMainModel")

                with(target as FamilyOnBoardFragment) {
                    // The fragment's list is cleared first, so each emission replaces the
                    // categories instead of adding to them.
                    items.clear()

                    // The adapter is refreshed after every added item
                    familyMainModel.forEach {
                        // Only catname, icon and url are copied from each incoming element into a
                        // new item.
                        items.add(
                            FamilyCatMainModelItem(
                                catname = it.catname,
                                icon = it.icon,
                                url = it.url,
                            )
                        )

                        // The adapter's list is rebuilt from the whole fragment list each time.
                        // For a model of 3 items it is reset 3 times, holding 1, then 2, then 3
                        // items.
                        familyOnBoardAdapter.apply {
                            this.items.clear()
                            this.items.addAll(this@with.items)
                            notifyDataSetChanged()
                        }
                    }
                    // Hidden after the loop, so an empty model hides the loading indicator too.
                    binding.loadingCat.visibility = View.GONE
                }
            }

            1 -> {
                val framePreview = value as FramePreviewModel
                // All handling of the frame preview is left to PreviewFragment.applyFramePreview.
                PreviewFragment.applyFramePreview(target as PreviewFragment, framePreview)
            }

            2 -> {
                val bgList = value as List<String>
                val photoListFragment = target as CardPhotoListFragment
                // The new backgrounds are appended to `pendingItems` and that list is never
                // cleared here, so repeated emissions add up.
                photoListFragment.pendingItems.addAll(bgList)
                println("bgList$bgList")
            }

            3 -> {
                val targetBitmap = value as Bitmap
                val bitmapHolder = target as Ref.ObjectRef<Bitmap>
                // Kind 3 only stores the bitmap in the shared Ref, so any code holding the same
                // Ref sees the newest bitmap; no view changes.
                bitmapHolder.element = targetBitmap
            }

            4 -> {
                val bitmapPair = value as BitmapPair
                with(target as PhotoOnCardShareFragment) {
                    // The two bitmaps of the pair fill two separate image views.
                    binding.person.setImageBitmap(bitmapPair.personBitmap)
                    binding.personDrawable.setImageBitmap(bitmapPair.drawableBitmap)
                }
            }

            5 -> {
                val quotesList = value as List<QuotesPreviewModelItem>
                val quotesFragment = target as QuotesFragment
                with(quotesFragment) {
                    // An empty list shows the no-data view and a non-empty one hides it.
                    if (quotesList.isEmpty())
                        binding.nodata.visibility = View.VISIBLE
                    else
                        binding.nodata.visibility = View.GONE
                    quoteListAdapter.apply {
                        items.clear()
                        items.addAll(quotesList)
                        notifyDataSetChanged()
                    }
                    binding.progressLayout.visibility = View.GONE

                    // The ad block runs only for 5 or more quotes. With 4 quotes, the visibility
                    // of `nativeAd` is left as it was.
                    val hasEnoughData = quotesList.size >= 5
                    if (hasEnoughData) {
                        val activity = requireActivity()
                        val adContainer = binding.nativeAd
                        // RewardedAdManager.enabled decides whether the ad container is shown and
                        // filled or hidden.
                        if (RewardedAdManager.enabled) {
                            adContainer.visibility = View.VISIBLE
                            NativeAdHelper.loadNativeAd(
                                activity,
                                adContainer
                            )
                        } else {
                            adContainer.visibility = View.GONE
                        }
                    }
                }
            }

            // These kinds forward the value unchanged and unchecked, and the handler decides what
            // it means.
            12, 13, 14, 15 -> (target as UiUpdateHandler).onChanged(value)

            else -> {
                // Every other kind lands here.
                val previewItems = value as List<QuotesPreviewModelItem>
                // The new items replace the adapter's `quotes` list completely before the views
                // change.
                val previewFragment = target as QuotesPreviewFragment

                previewFragment.quotesPreviewAdapter.apply {
                    val list = quotes
                    list.clear()
                    list.addAll(previewItems)
                    notifyDataSetChanged()
                }
                with(previewFragment) {
                    binding.progress.visibility = View.GONE
                    binding.quotesP.apply {
                        // The scroll is posted with a 100 ms delay, so it runs after this call
                        // returns and the new list has been handed to the adapter.
                        postDelayed(
                            ScrollToPositionRunnable(
                                this,
                                position, 1
                            ), 100
                        )
                        // No callback is ever unregistered here, so each emission registers one
                        // more PageChangeCallback on the pager.
                        registerOnPageChangeCallback(PageChangeCallback(1))
                    }
                }
            }
        }
    }
}
