/*
 * Feeds a RecyclerView whose rows depend on the kind fixed at construction. Kinds 0, 1, 2 and any
 * value outside 0 to 3 show one image per row, loaded with Glide straight from the item. Kind 3
 * shows cards built from ListItemModel entries. The items list must be assigned before the adapter
 * is used, and updateItems swaps its contents and redraws every row. For kind 3, getItemViewType
 * passes each item's own kind to onCreateViewHolder, which picks one of six card holders;
 * onBindViewHolder repeats that choice to cast the holder, fill its text fields and queue an
 * avatar request through Coil.
 */
package app.filter.ui

import androidx.viewbinding.ViewBindings
import cards.CreateCardBinding
import cards.ItemCardBinding
import model.ListItemModel
import images.ImageOnlyBinding
import images.ImageRowBinding
import preview.UrlImageViewHolder
import app.callbacks.CompactCardHolder
import app.callbacks.DefaultCardHolder
import app.callbacks.FallbackCardHolder
import app.callbacks.FilledCardHolder
import app.callbacks.NoOpCallback
import app.callbacks.OutlinedCardHolder
import app.callbacks.ShortCardHolder
import app.syvefen.FallbackImageHolder
import avatar.Avatar
import avatar.AdsRegistry
import coil.util.CoilUtils
import coil.transform.Transformation as AvatarShape
import coil.transform.CircleCropTransformation as CircleShape
import coil.transform.RoundedCornersTransformation as RoundedShape
import coil.request.ImageRequest.Builder as ImageRequestBuilder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.talvinex.shyari.R

import com.bumptech.glide.Glide

import com.google.android.material.card.MaterialCardView

import io.getstream.avatarview.AvatarView

import okhttp3.Headers.Companion.toHeaders

/**
 * kind is read on every call and never reassigned, so one adapter shows a single row style for its
 * whole life. Each create branch must match its bind branch, because binding casts the holder back
 * to the class that creation made.
 */
class MultiViewAdapter(val kind: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, from
     * getItemCount as well as updateItems. Kind-3 holders read it back through their adapter
     * reference, so the adapter and its holders share this list.
     */
    lateinit var items: ArrayList<Any?>

    /** Puts [list] in place of the items (the saved-item viewer's files). */
    fun updateItems(list: List<Any?>) {
        // Clearing comes first, so passing the items list itself leaves it empty: addAll then
        // copies from a list that was just cleared.
        items.clear()
        items.addAll(list)
        // Invalidates every row and view type at once, so RecyclerView rebinds all visible rows
        // without item animations.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Every kind returns the same size: the number of entries in items, null entries included.
        if (kind == 0) return items.size
        if (kind == 1) return items.size
        if (kind == 2) return items.size
        if (kind == 3) return items.size
        return items.size
    }

    override fun getItemViewType(n: Int): Int {
        // Only kind 3 uses distinct view types. The cast throws ClassCastException if the entry is
        // not a ListItemModel, and the returned kind becomes the n that onCreateViewHolder
        // switches on.
        if (kind == 3) return (items[n] as ListItemModel).kind
        // The base Adapter returns 0, so for every other kind onCreateViewHolder receives 0 and
        // does not look at it.
        return super.getItemViewType(n)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, n: Int): RecyclerView.ViewHolder {
        if (kind == 0) {
            // attachToRoot is false, so the parent only supplies layout params and RecyclerView
            // attaches the row itself.
            val inflate = LayoutInflater.from(viewGroup.context).inflate(2131558458, viewGroup, false)
            // missingId records which lookup failed, so the exception names the right view. If the
            // card is absent, the message names the first ID; if the card exists but the image
            // does not, it names the second.
            var missingId = 2131362086
            // The card is only checked for presence; the binding keeps just the root and the image
            // view.
            if (ViewBindings.findChildViewById<MaterialCardView>(inflate, 2131362086) != null) {
                missingId = 2131362108
                val imageView = ViewBindings.findChildViewById<ImageView>(inflate, 2131362108)
                if (imageView != null) {
                    // The cast assumes the layout root is a FrameLayout. Any other root throws
                    // ClassCastException instead of the missing-view error.
                    return PhotoViewHolder(ImageOnlyBinding(inflate as FrameLayout, imageView))
                }
            }
            // Reached only when one of the two lookups returned null.
            throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(missingId))
        }
        if (kind == 1) {
            val inflate = LayoutInflater.from(viewGroup.context).inflate(2131558715, viewGroup, false)
            // This layout has one required view, so this null check is the only missing-view
            // failure for kind 1.
            val findChild = ViewBindings.findChildViewById<ImageView>(inflate, 2131363049)
            if (findChild == null) {
                throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(2131363049))
            }
            // The root must be a ConstraintLayout for this cast to succeed.
            val binding: ImageRowBinding = ImageRowBinding(inflate as ConstraintLayout, findChild)
            return PlainImageViewHolder(binding)
        }
        if (kind == 2) {
            val inflate = LayoutInflater.from(viewGroup.context).inflate(2131558685, viewGroup, false)
            // Runs the same card check as kind 0, but with a different layout and image ID. It
            // yields a UrlImageViewHolder, whose bind treats each item as a String.
            var missingId = 2131362086
            if (ViewBindings.findChildViewById<MaterialCardView>(inflate, 2131362086) != null) {
                missingId = 2131362409
                val imageView = ViewBindings.findChildViewById<ImageView>(inflate, 2131362409)
                if (imageView != null) {
                    return UrlImageViewHolder(ImageOnlyBinding(inflate as FrameLayout, imageView))
                }
            }
            throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(missingId))
        }
        if (kind == 3) {
            // The view type is the item's own kind
            val holder: RecyclerView.ViewHolder
            // Maps the view type to a holder: 0 is default, 1 is short (the only one built from
            // CreateCardBinding), 2 is outlined, 3 is filled and 4 is compact. Any other value,
            // negatives included, falls through to the fallback card. onBindViewHolder casts using
            // the same numbers, so a change here needs the same change there.
            if (n != 0) {
                if (n != 1) {
                    if (n != 2) {
                        if (n != 3) {
                            if (n != 4) {
                                // Each card holder receives this adapter, and binding later reads
                                // the item through holder.adapter.items.
                                val binding = ItemCardBinding.inflateFallback(LayoutInflater.from(viewGroup.context), viewGroup)
                                holder = FallbackCardHolder(this, binding)
                            } else {
                                val binding = ItemCardBinding.inflateCompact(LayoutInflater.from(viewGroup.context), viewGroup)
                                holder = CompactCardHolder(this, binding)
                            }
                        } else {
                            val binding = ItemCardBinding.inflateFilled(LayoutInflater.from(viewGroup.context), viewGroup)
                            holder = FilledCardHolder(this, binding)
                        }
                    } else {
                        val binding = ItemCardBinding.inflateOutlined(LayoutInflater.from(viewGroup.context), viewGroup)
                        holder = OutlinedCardHolder(this, binding)
                    }
                } else {
                    val binding = CreateCardBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
                    holder = ShortCardHolder(this, binding)
                }
            } else {
                val binding = ItemCardBinding.inflateDefault(LayoutInflater.from(viewGroup.context), viewGroup)
                holder = DefaultCardHolder(this, binding)
            }
            // One holder per view type; RecyclerView reuses it for any later item of the same
            // kind.
            return holder
        }
        // Any kind other than 0 to 3 lands here. It checks the same card and image IDs as kind 2,
        // but in a different layout.
        val inflate = LayoutInflater.from(viewGroup.context).inflate(2131558684, viewGroup, false)
        var missingId = 2131362086
        if (ViewBindings.findChildViewById<MaterialCardView>(inflate, 2131362086) != null) {
            missingId = 2131362409
            val imageView = ViewBindings.findChildViewById<ImageView>(inflate, 2131362409)
            if (imageView != null) {
                // FallbackImageHolder is bound with a String cast, the same way as kind 2.
                return FallbackImageHolder(ImageOnlyBinding(inflate as FrameLayout, imageView))
            }
        }
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(missingId))
    }

    /**
     * Each kind casts viewHolder back to the class its create branch built, and a mismatch throws
     * ClassCastException. Image kinds start a Glide load into the row's ImageView. Kind 3 fills
     * text views and queues a Coil request for the avatar.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, n: Int) {
        if (kind == 0) {
            val holder = viewHolder as PhotoViewHolder
            // items[n] goes to Glide untyped, so Glide picks a loader from the object's runtime
            // type. The placeholder shows until the load finishes. Loading into the same ImageView
            // cancels the load it held before, so a recycled row does not end up with an earlier
            // image.
            Glide.with(holder.itemView.context).load(this.items[n]).placeholder(R.drawable.ic_preview_placeholder).into(holder.binding.image)
            return
        }
        if (kind == 1) {
            val holder = viewHolder as PlainImageViewHolder
            // Unlike kind 0, no placeholder is drawn while the image loads.
            Glide.with(holder.itemView.context).load(this.items[n]).into(holder.binding.image)
            return
        }
        if (kind == 2) {
            val holder = viewHolder as UrlImageViewHolder
            // The String cast throws if the entry is null or of any other type, so this kind
            // accepts only string image sources.
            Glide.with(holder.itemView.context).load(this.items[n] as String).into(holder.binding.image)
            return
        }
        if (kind == 3) {
            val itemList = this.items
            // itemKind selects only the first branch. Later branches read the kind from the list
            // again, which gives the same value because nothing in between changes it.
            val itemKind = (itemList[n] as ListItemModel).kind
            // An empty map, so after toHeaders each avatar request carries no extra headers.
            val headerMap = emptyMap<String, String>()
            // AdsRegistry provides the image loader for every branch and is also set as each
            // request's listener.
            val loaderProvider = AdsRegistry
            if (itemKind == 0) {
                val holder = viewHolder as DefaultCardHolder
                // Holders are created with this adapter, so this reads the same entry as
                // itemList[n].
                val item = holder.adapter.items[n] as ListItemModel
                val binding = holder.binding
                // The title gets no empty check, so an empty title leaves a blank but visible
                // view.
                binding.title.text = item.title
                // An empty text hides its view and any other shows it; null still goes to setText
                val subtitleView = binding.subtitle
                val subtitle = item.subtitle
                // Only a non-null empty string hides the view. Hiding does not clear the text, so
                // the invisible view keeps whatever the recycled row showed before. For example,
                // subtitle "" gives INVISIBLE, while null or "abc" gives VISIBLE with that text.
                if (subtitle != null && subtitle.length == 0) {
                    // INVISIBLE, so an empty field keeps its space in the card instead of
                    // collapsing.
                    subtitleView.visibility = View.INVISIBLE
                } else {
                    subtitleView.visibility = View.VISIBLE
                    subtitleView.text = subtitle
                }
                val captionView = binding.caption
                val caption = item.caption
                // Same empty-string rule as the subtitle, applied to the caption.
                if (caption != null && caption.length == 0) {
                    captionView.visibility = View.INVISIBLE
                } else {
                    captionView.visibility = View.VISIBLE
                    captionView.text = caption
                }
                val footerView = binding.footer
                val footer = item.footer
                // Same rule again, for the footer text view.
                if (footer != null && footer.length == 0) {
                    footerView.visibility = View.INVISIBLE
                } else {
                    footerView.visibility = View.VISIBLE
                    footerView.text = footer
                }
                val avatarView: AvatarView = binding.avatar
                val callback = NoOpCallback.DEFAULT_CALLBACK
                val callbackErr = NoOpCallback.DEFAULT_ERROR_CALLBACK
                // Cancels any Coil request still attached to this view before a new one is queued.
                // A slow load started for the row's previous item therefore cannot land on this
                // item's avatar.
                CoilUtils.clear(avatarView)
                // listOf wraps item.avatars as a single element, so this list holds exactly one
                // entry whatever avatars contains.
                val avatarUrlList = listOf(item.avatars)
                // These three values are read from the view on each bind, so the request reflects
                // the view's current attributes.
                val maxSectionSize = avatarView.maxSectionSize
                val avatarBorderWidth = avatarView.avatarBorderWidth
                val errorPlaceholder = avatarView.errorPlaceholder
                // Among the request inputs, only this callback pair differs between the six
                // branches; the headers, shape logic and listener are the same in each.
                val avatarData = Avatar(avatarUrlList, maxSectionSize, avatarBorderWidth, errorPlaceholder, callback, callbackErr)
                // Ordinal 0 is a circle, 1 rounded corners
                val ordinal = avatarView.avatarShape.ordinal
                val shape: AvatarShape
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        // Any shape other than these two stops the bind with
                        // NoWhenBranchMatchedException.
                        throw NoWhenBranchMatchedException()
                    }
                    // The rounded shape uses the view's avatarBorderRadius as read at bind time.
                    shape = RoundedShape(avatarView.avatarBorderRadius)
                } else {
                    shape = CircleShape()
                }
                // The loader comes from AdsRegistry for the view's context; the request only
                // describes what to load.
                val imageLoader = loaderProvider.getImageLoader(avatarView.context)
                val builder = ImageRequestBuilder(avatarView.context)
                builder.data(avatarData)
                builder.target(avatarView)
                builder.headers(headerMap.toHeaders())
                builder.transformations(shape)
                // The callback constants differ per item kind, so these branches are not
                // interchangeable; the request listener is the avatar pipeline's own.
                builder.listener(AdsRegistry)
                // enqueue returns at once. Coil runs the request asynchronously and delivers the
                // result to the avatar view set as the target.
                imageLoader.enqueue(builder.build())
            } else if ((itemList[n] as ListItemModel).kind == 1) {
                // View type 1 pairs with the ShortCardHolder that onCreateViewHolder built from
                // CreateCardBinding.
                val holder = viewHolder as ShortCardHolder
                val item = holder.adapter.items[n] as ListItemModel
                val binding: CreateCardBinding = holder.binding
                binding.title.text = item.title
                val subtitleView = binding.subtitle
                val subtitle = item.subtitle
                if (subtitle != null && subtitle.length == 0) {
                    subtitleView.visibility = View.INVISIBLE
                } else {
                    subtitleView.visibility = View.VISIBLE
                    subtitleView.text = subtitle
                }
                val captionView = binding.caption
                val caption = item.caption
                if (caption != null && caption.length == 0) {
                    captionView.visibility = View.INVISIBLE
                } else {
                    captionView.visibility = View.VISIBLE
                    captionView.text = caption
                }
                // This card hides footerContainer rather than the footer text view. The text is
                // written only when the container is shown, so a hidden container keeps the old
                // text.
                val footer = item.footer
                if (footer != null && footer.length == 0) {
                    binding.footerContainer.visibility = View.INVISIBLE
                } else {
                    binding.footerContainer.visibility = View.VISIBLE
                    binding.footer.text = footer
                }
                val avatarView2 = binding.avatar
                // Short-card callback constants. The rest of the avatar setup matches the default
                // branch step for step.
                val callback = NoOpCallback.SHORT_CALLBACK
                val callbackErr = NoOpCallback.SHORT_ERROR_CALLBACK
                CoilUtils.clear(avatarView2)
                val avatarUrlList = listOf(item.avatars)
                val maxSectionSize = avatarView2.maxSectionSize
                val avatarBorderWidth = avatarView2.avatarBorderWidth
                val errorPlaceholder = avatarView2.errorPlaceholder
                val avatarData = Avatar(avatarUrlList, maxSectionSize, avatarBorderWidth, errorPlaceholder, callback, callbackErr)
                val ordinal = avatarView2.avatarShape.ordinal
                val shape: AvatarShape
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw NoWhenBranchMatchedException()
                    }
                    shape = RoundedShape(avatarView2.avatarBorderRadius)
                } else {
                    shape = CircleShape()
                }
                val imageLoader = loaderProvider.getImageLoader(avatarView2.context)
                val builder = ImageRequestBuilder(avatarView2.context)
                builder.data(avatarData)
                builder.target(avatarView2)
                builder.headers(headerMap.toHeaders())
                builder.transformations(shape)
                builder.listener(AdsRegistry)
                imageLoader.enqueue(builder.build())
            } else if ((itemList[n] as ListItemModel).kind == 2) {
                // View type 2 pairs with OutlinedCardHolder. The steps match type 0 except for the
                // outlined callback pair.
                val holder = viewHolder as OutlinedCardHolder
                val item = holder.adapter.items[n] as ListItemModel
                val binding = holder.binding
                binding.title.text = item.title
                val subtitleView = binding.subtitle
                val subtitle = item.subtitle
                if (subtitle != null && subtitle.length == 0) {
                    subtitleView.visibility = View.INVISIBLE
                } else {
                    subtitleView.visibility = View.VISIBLE
                    subtitleView.text = subtitle
                }
                val captionView = binding.caption
                val caption = item.caption
                if (caption != null && caption.length == 0) {
                    captionView.visibility = View.INVISIBLE
                } else {
                    captionView.visibility = View.VISIBLE
                    captionView.text = caption
                }
                val footerView = binding.footer
                val footer = item.footer
                if (footer != null && footer.length == 0) {
                    footerView.visibility = View.INVISIBLE
                } else {
                    footerView.visibility = View.VISIBLE
                    footerView.text = footer
                }
                val avatarView3: AvatarView = binding.avatar
                val callback = NoOpCallback.OUTLINED_CALLBACK
                val callbackErr = NoOpCallback.OUTLINED_ERROR_CALLBACK
                CoilUtils.clear(avatarView3)
                val avatarUrlList = listOf(item.avatars)
                val maxSectionSize = avatarView3.maxSectionSize
                val avatarBorderWidth = avatarView3.avatarBorderWidth
                val errorPlaceholder = avatarView3.errorPlaceholder
                val avatarData = Avatar(avatarUrlList, maxSectionSize, avatarBorderWidth, errorPlaceholder, callback, callbackErr)
                val ordinal = avatarView3.avatarShape.ordinal
                val shape: AvatarShape
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw NoWhenBranchMatchedException()
                    }
                    shape = RoundedShape(avatarView3.avatarBorderRadius)
                } else {
                    shape = CircleShape()
                }
                val imageLoader = loaderProvider.getImageLoader(avatarView3.context)
                val builder = ImageRequestBuilder(avatarView3.context)
                builder.data(avatarData)
                builder.target(avatarView3)
                builder.headers(headerMap.toHeaders())
                builder.transformations(shape)
                builder.listener(AdsRegistry)
                imageLoader.enqueue(builder.build())
            } else if ((itemList[n] as ListItemModel).kind == 3) {
                // View type 3 pairs with FilledCardHolder. It uses the same text rules and avatar
                // request with the filled callback pair.
                val holder = viewHolder as FilledCardHolder
                val item = holder.adapter.items[n] as ListItemModel
                val binding = holder.binding
                binding.title.text = item.title
                val subtitleView = binding.subtitle
                val subtitle = item.subtitle
                if (subtitle != null && subtitle.length == 0) {
                    subtitleView.visibility = View.INVISIBLE
                } else {
                    subtitleView.visibility = View.VISIBLE
                    subtitleView.text = subtitle
                }
                val captionView = binding.caption
                val caption = item.caption
                if (caption != null && caption.length == 0) {
                    captionView.visibility = View.INVISIBLE
                } else {
                    captionView.visibility = View.VISIBLE
                    captionView.text = caption
                }
                val footerView = binding.footer
                val footer = item.footer
                if (footer != null && footer.length == 0) {
                    footerView.visibility = View.INVISIBLE
                } else {
                    footerView.visibility = View.VISIBLE
                    footerView.text = footer
                }
                val avatarView4: AvatarView = binding.avatar
                val callback = NoOpCallback.FILLED_CALLBACK
                val callbackErr = NoOpCallback.FILLED_ERROR_CALLBACK
                CoilUtils.clear(avatarView4)
                val avatarUrlList = listOf(item.avatars)
                val maxSectionSize = avatarView4.maxSectionSize
                val avatarBorderWidth = avatarView4.avatarBorderWidth
                val errorPlaceholder = avatarView4.errorPlaceholder
                val avatarData = Avatar(avatarUrlList, maxSectionSize, avatarBorderWidth, errorPlaceholder, callback, callbackErr)
                val ordinal = avatarView4.avatarShape.ordinal
                val shape: AvatarShape
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw NoWhenBranchMatchedException()
                    }
                    shape = RoundedShape(avatarView4.avatarBorderRadius)
                } else {
                    shape = CircleShape()
                }
                val imageLoader = loaderProvider.getImageLoader(avatarView4.context)
                val builder = ImageRequestBuilder(avatarView4.context)
                builder.data(avatarData)
                builder.target(avatarView4)
                builder.headers(headerMap.toHeaders())
                builder.transformations(shape)
                builder.listener(AdsRegistry)
                imageLoader.enqueue(builder.build())
            } else if ((itemList[n] as ListItemModel).kind == 4) {
                // View type 4 pairs with CompactCardHolder. It uses the same text rules and avatar
                // request with the compact callback pair.
                val holder = viewHolder as CompactCardHolder
                val item = holder.adapter.items[n] as ListItemModel
                val binding = holder.binding
                binding.title.text = item.title
                val subtitleView = binding.subtitle
                val subtitle = item.subtitle
                if (subtitle != null && subtitle.length == 0) {
                    subtitleView.visibility = View.INVISIBLE
                } else {
                    subtitleView.visibility = View.VISIBLE
                    subtitleView.text = subtitle
                }
                val captionView = binding.caption
                val caption = item.caption
                if (caption != null && caption.length == 0) {
                    captionView.visibility = View.INVISIBLE
                } else {
                    captionView.visibility = View.VISIBLE
                    captionView.text = caption
                }
                val footerView = binding.footer
                val footer = item.footer
                if (footer != null && footer.length == 0) {
                    footerView.visibility = View.INVISIBLE
                } else {
                    footerView.visibility = View.VISIBLE
                    footerView.text = footer
                }
                val avatarView5: AvatarView = binding.avatar
                val callback = NoOpCallback.COMPACT_CALLBACK
                val callbackErr = NoOpCallback.COMPACT_ERROR_CALLBACK
                CoilUtils.clear(avatarView5)
                val avatarUrlList = listOf(item.avatars)
                val maxSectionSize = avatarView5.maxSectionSize
                val avatarBorderWidth = avatarView5.avatarBorderWidth
                val errorPlaceholder = avatarView5.errorPlaceholder
                val avatarData = Avatar(avatarUrlList, maxSectionSize, avatarBorderWidth, errorPlaceholder, callback, callbackErr)
                val ordinal = avatarView5.avatarShape.ordinal
                val shape: AvatarShape
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw NoWhenBranchMatchedException()
                    }
                    shape = RoundedShape(avatarView5.avatarBorderRadius)
                } else {
                    shape = CircleShape()
                }
                val imageLoader = loaderProvider.getImageLoader(avatarView5.context)
                val builder = ImageRequestBuilder(avatarView5.context)
                builder.data(avatarData)
                builder.target(avatarView5)
                builder.headers(headerMap.toHeaders())
                builder.transformations(shape)
                builder.listener(AdsRegistry)
                imageLoader.enqueue(builder.build())
            } else {
                // Any kind outside 0 to 4 ends up here, matching the fallback holder that
                // onCreateViewHolder makes for those same values.
                val holder = viewHolder as FallbackCardHolder
                val item = holder.adapter.items[n] as ListItemModel
                val binding = holder.binding
                binding.title.text = item.title
                val subtitleView = binding.subtitle
                val subtitle = item.subtitle
                if (subtitle != null && subtitle.length == 0) {
                    subtitleView.visibility = View.INVISIBLE
                } else {
                    subtitleView.visibility = View.VISIBLE
                    subtitleView.text = subtitle
                }
                val captionView = binding.caption
                val caption = item.caption
                if (caption != null && caption.length == 0) {
                    captionView.visibility = View.INVISIBLE
                } else {
                    captionView.visibility = View.VISIBLE
                    captionView.text = caption
                }
                val footerView = binding.footer
                val footer = item.footer
                if (footer != null && footer.length == 0) {
                    footerView.visibility = View.INVISIBLE
                } else {
                    footerView.visibility = View.VISIBLE
                    footerView.text = footer
                }
                val avatarView6: AvatarView = binding.avatar
                val callback = NoOpCallback.FALLBACK_CALLBACK
                val callbackErr = NoOpCallback.FALLBACK_ERROR_CALLBACK
                CoilUtils.clear(avatarView6)
                val avatarUrlList = listOf(item.avatars)
                val maxSectionSize = avatarView6.maxSectionSize
                val avatarBorderWidth = avatarView6.avatarBorderWidth
                val errorPlaceholder = avatarView6.errorPlaceholder
                val avatarData = Avatar(avatarUrlList, maxSectionSize, avatarBorderWidth, errorPlaceholder, callback, callbackErr)
                val ordinal = avatarView6.avatarShape.ordinal
                val shape: AvatarShape
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw NoWhenBranchMatchedException()
                    }
                    shape = RoundedShape(avatarView6.avatarBorderRadius)
                } else {
                    shape = CircleShape()
                }
                val imageLoader = loaderProvider.getImageLoader(avatarView6.context)
                val builder = ImageRequestBuilder(avatarView6.context)
                builder.data(avatarData)
                builder.target(avatarView6)
                builder.headers(headerMap.toHeaders())
                builder.transformations(shape)
                builder.listener(AdsRegistry)
                imageLoader.enqueue(builder.build())
            }
            // Returns so that the kind-3 path never reaches the image binding below.
            return
        }
        // Handles kinds other than 0 to 3, paired with the FallbackImageHolder made in
        // onCreateViewHolder.
        val holder = viewHolder as FallbackImageHolder
        // As with kind 2, the String cast throws for null or non-String entries.
        Glide.with(holder.itemView.context).load(this.items[n] as String).into(holder.binding.image)
    }
}
