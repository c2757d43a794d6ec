/*
 * Dispatches four click behaviours by action, with target, extra and payload cast to different
 * types in each branch. Action 0 launches a content picker for images and closes a dialog. Action
 * 1 opens an in-house ad's store page and reports the click. Action 2 removes a selected image
 * from the picker's strip and from the shared selection. Any other action adds an image to that
 * selection and builds a thumbnail whose cancel button is wired back to action 2.
 */
package app.drarino

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResultRegistry
import androidx.core.net.toUri
import androidx.activity.result.contract.ActivityResultContracts
import app.dispatch.Dispatcher
import app.holder.HolderTask
import ads.InhouseAdProvider
import com.sm.family.pelratec.model.ImageItem
import imagepicker.ImageGridAdapter
import imagepicker.ImageViewHolder
import com.bumptech.glide.Glide
import com.talvinex.shyari.R
import com.talvinex.shyari.ui.imagePicker.ImagePickerActivity
import com.sm.smadlib.model.Inhousead

class ImageActionListener(val target: Any, val extra: Any, val payload: Any, val action: Int) :
    View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                (target as ActivityResultRegistry).register("", ActivityResultContracts.GetContent(), Dispatcher(payload as (Uri?) -> Unit, 10)).launch("image/*")
                (extra as Dialog).dismiss()
            }
            1 -> {
                val inHouse = target as Inhousead
                val context = extra as Context
                try {
                    // If no app handles the market URI, startActivity throws, the catch shows the
                    // message as a toast, and the tracking call is skipped.
                    val goToMarket = Intent(Intent.ACTION_VIEW, "market://details?id=${inHouse.pkg}".toUri())
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Assigning flags replaces the set, leaving only NEW_TASK, which is needed to
                    // start an activity from a context that is not an Activity.
                    goToMarket.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(goToMarket)
                    (payload as InhouseAdProvider).sendInhouseTrack(context, inHouse)
                } catch (e: Exception) {
                    Toast.makeText(context,e.message,Toast.LENGTH_SHORT).show()
                }
            }
            2 -> {
                val pickerActivity = target as ImagePickerActivity
                pickerActivity.selectedContainer.removeView(extra as View?)
                // selectedImages lives on the companion, so this removal is seen by every reader
                // of the selection, including the grid adapter's limit checks.
                ImagePickerActivity.selectedImages.remove(payload as ImageItem)
                pickerActivity.refreshSelection()
                pickerActivity.imageAdapter.notifyDataSetChanged()
            }
            else -> {
                val adapter = target as ImageGridAdapter
                val activity = adapter.activity
                if (activity != null) {
                    // An image is added only while the selection is below maxImages, and only if
                    // it is not already present. For example, with a maximum of 5 and 5 already
                    // selected, a click only shows the limit toast.
                    if (ImagePickerActivity.selectedImages.size < ImagePickerActivity.maxImages) {
                        if (!ImagePickerActivity.selectedImages.contains(extra as ImageItem)) {
                            val pos: Int = ImagePickerActivity.selectedImages.size
                            ImagePickerActivity.selectedImages.add(extra)
                            activity.refreshSelection()
                            @SuppressLint("InflateParams")
                            val myView = View.inflate(activity, R.layout.selector_image, null)
                            val imgView = myView.findViewById<ImageView>(R.id.img)
                            val btnCancel = myView.findViewById<ImageView>(R.id.ivCancel)
                            imgView.scaleType = ImageView.ScaleType.CENTER_CROP
                            Glide.with(activity).load(extra.path)
                                .placeholder(R.drawable.ic_photo_black_48dp).into(imgView)
                            // Cancel reuses this class in mode 2 with the activity, this thumbnail
                            // view and the item, so it undoes exactly this addition.
                            btnCancel.setOnClickListener(ImageActionListener(activity,myView,extra, 2))
                            activity.selectedContainer.addView(myView)
                            val anim = AnimationUtils.loadAnimation(activity, R.anim.flash_in)
                            myView.startAnimation(anim)
                            val handler = Handler()
                            val ft = Thread(HolderTask(13, activity, handler))
                            ft.start()
                        }


                    } else {
                        Toast.makeText(activity,"Limit "+ImagePickerActivity.maxImages+" images",Toast.LENGTH_SHORT).show()
                    }
                }
                // Runs even when the add was refused or the activity is null, so the mark shows
                // whenever the adapter is still selectable.
                if (adapter.selectable) {
                    (payload as ImageViewHolder).selectedMark.visibility=View.VISIBLE
                }
                // With a maximum of 3, the third add still shows its mark because the check above
                // runs first; selectable then turns false, so a fourth tap shows no mark.
                if (ImagePickerActivity.selectedImages.size == ImagePickerActivity.maxImages) adapter.selectable = false

            }
        }
    }

}
