/*
 * Routes a tapped list row to the callback that the row's adapter holds, with one class serving
 * many adapters. Each instance keeps the adapter as `target`, the row index and an integer `kind`.
 * On a click, `invokeAction` uses `kind` to cast `target` to an adapter type, reads that adapter's
 * callback field and often the item at the index, then calls the callback. Most kinds pass the
 * index alone or the index with a name field from the item. Kinds 16, 21 and the fallback instead
 * reload a folder, fetch a download URL or pick a popup option. Each `kind` must be created
 * together with the matching adapter type, or the casts fail at click time.
 */
package app.home.adapter

import android.util.Log
import android.view.View
import app.ads2.DownloadUrlAction
import app.bitmap.ActionHandler
import app.callbacks.OnSuccessAdapter
import app.components.ComponentFactory
import app.filter.ui.MixedGridAdapter
import app.filter.ui.MixedItemAdapter
import app.home.clicks.CategoryClickHandler
import app.imagepicker.ImagePickerAdapter
import app.imagepicker.model.ImageFolder
import app.picker.FloatOptionPopup
import app.storage.StorageImageAdapter
import com.google.firebase.storage.StorageReference
import com.talvinex.shyari.model.CategoriesModel
import com.talvinex.shyari.model.DailyGreetingsModel
import com.talvinex.shyari.model.WelmeRaModel
import com.talvinex.shyari.model.EventsModel
import com.talvinex.shyari.model.FestivalModels
import com.talvinex.shyari.model.Trending
import com.talvinex.shyari.model.WeekdaysModel
import com.talvinex.shyari.ui.imagePicker.ImagePickerActivity
import com.sm.family.pelratec.adapters.FrameTemplateAdapter
import com.sm.family.pelratec.familyCat.FamilyCatMainModelItem
import com.sm.family.pelratec.model.Template

/**
 * `position` is fixed when the listener is built and is used as given, with no bounds check here,
 * so if the list changes without a rebind the click reads whatever item now sits at that index.
 */
class IndexedClickListener(val target: Any, val position: Int, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The clicked view `v` is ignored; everything the action needs comes from the three
        // constructor values.
        invokeAction()
    }

    private fun invokeAction() {
        // Every branch uses unchecked casts chosen by `kind`; if the target, its callback or the
        // item has a different type, a ClassCastException is thrown on the click.
        when (kind) {
            0 -> {
                val handler = target as MultiTypeAdapter
                // Kind 0 passes three values (index, url, catname), matching the `(Int, String,
                // String)` signature of NavigateToCategoryAction, which stores the two strings in
                // its bundle and navigates.
                val lambda = handler.owner as NavigateToCategoryAction
                val idx = position
                val data = (handler.items[idx] as FamilyCatMainModelItem)
                lambda.invoke(idx, data.url, data.catname)
            }

            1 -> {
                val handler = target as MixedItemAdapter
                // Kinds 1 and 13 behave the same: only the row index is forwarded, and no item is
                // read.
                val callback = handler.source as ActionHandler
                callback.invoke(position)
            }

            2 -> {
                val handler = target as MultiTypeAdapter
                // Kinds 2 to 6, 9, 11, 19 and 20 share this shape: the owner is a two-argument
                // function given the index and one text field of the item, and its return value is
                // discarded.
                val lambda = handler.owner as (Any?, Any?) -> Any?
                val idx = position
                val data = (handler.items[idx] as CategoriesModel)
                lambda.invoke(idx, data.name)
            }

            3 -> {
                val handler = target as MultiTypeAdapter
                val lambda = handler.owner as (Any?, Any?) -> Any?
                val idx = position
                val data = (handler.items[idx] as DailyGreetingsModel)
                lambda.invoke(idx, data.name)
            }

            4 -> {
                val handler = target as MultiTypeAdapter
                val lambda = handler.owner as (Any?, Any?) -> Any?
                val idx = position
                val data = (handler.items[idx] as WelmeRaModel)
                lambda.invoke(idx, data.name)
            }

            5 -> {
                val handler = target as MultiTypeAdapter
                val lambda = handler.owner as (Any?, Any?) -> Any?
                val idx = position
                val data = (handler.items[idx] as EventsModel)
                lambda.invoke(idx, data.name)
            }

            6 -> {
                val handler = target as MultiTypeAdapter
                val lambda = handler.owner as (Any?, Any?) -> Any?
                val idx = position
                val data = (handler.items[idx] as FestivalModels)
                lambda.invoke(idx, data.name)
            }

            7 -> {
                val handler = target as MixedGridAdapter
                val callback = handler.listener
                callback.invoke(position)
            }

            8 -> {
                val adapter = target as ComponentFactory
                // Kind 8 takes its callback from the adapter's `kind` property instead of an owner
                // field.
                val handler = adapter.kind as CategoryClickHandler
                val model = adapter.items
                val idx = position
                handler.invoke(idx, (model[idx] as CategoriesModel).name)
            }

            9 -> {
                val handler = target as MultiTypeAdapter
                val lambda = handler.owner as (Any?, Any?) -> Any?
                val idx = position
                val data = (handler.items[idx] as Trending)
                lambda.invoke(idx, data.name)
            }

            10 -> {
                val handler = target as MultiTypeAdapter
                // Kind 10 reads the same Trending name as kind 9, but calls the owner as a
                // CategoryClickHandler instead of a plain function.
                val callback = handler.owner as CategoryClickHandler
                val idx = position
                val data = (handler.items[idx] as Trending)
                callback.invoke(idx, data.name)
            }

            11 -> {
                val handler = target as MultiTypeAdapter
                val lambda = handler.owner as (Any?, Any?) -> Any?
                val idx = position
                val data = (handler.items[idx] as WeekdaysModel)
                lambda.invoke(idx, data.name)
            }

            12 -> {
                val handler = target as MultiTypeAdapter
                val callback = handler.owner as ActionHandler
                callback.invoke(position)
            }

            13 -> {
                val handler = target as MixedItemAdapter
                val lambda = handler.source as ActionHandler
                lambda.invoke(position)
            }

            14 -> {
                val handler = target as MultiTypeAdapter
                val lambda = handler.owner as CategoryClickHandler
                val idx = position
                // Kind 14 reads the same WelmeRaModel name as kind 4, but through a
                // CategoryClickHandler.
                val data = (handler.items[idx] as WelmeRaModel)
                lambda.invoke(idx, data.name)
            }

            15 -> {
                val handler = target as MixedItemAdapter
                val callback = handler.source as (Any?, Any?) -> Any?
                val model = handler.items as ArrayList<Any>
                callback.invoke(
                    position, model[position]
                )
            }

            16 -> {
                val select = target as ImagePickerAdapter
                // With no activity attached, the click has no effect at all.
                if (select.activity != null) {
                    val idx = position
                    // The selection is stored before `notifyDataSetChanged` so that the rebind
                    // draws the new folder as selected.
                    select.selected = idx
                    select.notifyDataSetChanged()
                    val selectActivity = select.activity
                    // The image list is emptied before `loadFolderImages` runs, so loading starts
                    // from an empty list.
                    selectActivity.imageList.clear()
                    // The row index is also used as an index into `folderList`, so rows and
                    // folders must be in the same order.
                    selectActivity.loadFolderImages(selectActivity.folderList[idx].path)
                    Log.e("oooooo", "onClick: $idx")
                }
            }

            17 -> {
                val handler = target as MultiTypeAdapter
                // Kinds 12 and 17 both pass only the index; 12 expects an ActionHandler and 17 a
                // Kotlin `(Int) -> Unit`.
                val lambda = handler.owner as (Int) -> Unit
                lambda.invoke(position)
            }

            18 -> {
                val handler = target as FrameTemplateAdapter
                val callback = handler.listener
                // If the template adapter has no listener, the tap is ignored.
                if (callback != null) {
                    val idx = position
                    val data = handler.items[idx]
                    callback.invoke(idx, data)
                }
            }

            19 -> {
                val handler = target as MultiTypeAdapter
                val lambda = handler.owner as (Any?, Any?) -> Any?
                val idx = position
                val data = (handler.items[idx] as Template)
                // Kind 19 passes the template's `catName` where the other two-argument kinds pass
                // `name`.
                lambda.invoke(idx, data.catName)
            }

            20 -> {
                val handler = target as MultiTypeAdapter
                val lambda = handler.owner as (Any?, Any?) -> Any?
                val idx = position
                val data = (handler.items[idx] as FestivalModels)
                lambda.invoke(idx, data.name)
            }

            21 -> {
                val adapter = target as StorageImageAdapter
                val targets = adapter.items
                val idx = position

                // Resolve the download URL of the tapped storage item
                val data = targets[idx] as StorageReference
                // `downloadUrl` returns a Firebase Task whose result arrives later, so the adapter
                // and index are stored in a DownloadUrlAction to be used on success.
                val task = data.downloadUrl
                val action = DownloadUrlAction(adapter, idx, 1)
                // Only a success listener is attached, so a failed lookup leaves the tap with no
                // visible effect from here.
                task.addOnSuccessListener(OnSuccessAdapter(action, 3))
            }

            else -> {
                val handler = target as MixedItemAdapter
                // The adapter's `itemViewType` is compared with the tapped index. For example,
                // with 2 stored, tapping row 2 only closes the popup, while tapping row 0 applies
                // `items[0]` first.
                val index = handler.itemViewType
                val idx = position
                val picker = handler.host as FloatOptionPopup
                if (idx != index) {
                    FloatOptionPopup.applyOption(picker, (handler.items as FloatArray)[idx])
                }
                // The popup is dismissed in both cases, whether or not an option was applied.
                picker.popupWindow.dismiss()
            }
        }
    }
}
