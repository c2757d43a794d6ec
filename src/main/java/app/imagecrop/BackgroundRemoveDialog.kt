/*
 * Shows a transparent dialog where the user picks a gallery image, crops it with UCrop and sends
 * the cropped bitmap to a detector off the main thread. Both activity-result launchers use
 * CropResultCallback: the pick result starts the crop, and a successful crop stores the decoded
 * bitmap in processedBitmap and shows it in previewImage. onClick branches on the clicked view's
 * id; remove reads processedBitmap, while apply and skip hand a bitmap to listener and dismiss.
 * The binding exists only between onCreateView and onDestroyView, so view work must happen in that
 * window.
 */
package app.imagecrop

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.mlkit_vision_common.zzms
import com.google.android.gms.internal.mlkit_vision_common.zzmu
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.card.MaterialCardView
import com.sm.family.pelratec.R
import com.sm.family.pelratec.command.AlFrameTempleteViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.base.BaseDialogFragment
import app.callback.RemovalCallback
import app.databinding.CardEditorBinding
import app.mlerror.DetectionException
import app.mlimage.InputImage
import app.mltask.DetectionCallable
import app.removal.DetectionSuccessHandler
import app.removal.DetectorHolder
import app.removal.FailureListenerAdapter
import app.removal.SuccessListenerAdapter
import androidx.viewbinding.ViewBindings

/**
 * Also serves as the click listener for the four action views wired in onViewCreated.
 */
class BackgroundRemoveDialog : BaseDialogFragment(), View.OnClickListener {
    /**
     * Null before onCreateView and after onDestroyView; every binding!! access below assumes the
     * view is alive.
     */
    var binding: CardEditorBinding? = null
    /**
     * Set by CropResultCallback after a successful crop; the preview shows it, removal copies it
     * and skip passes it to listener.
     */
    var processedBitmap: Bitmap? = null
    /**
     * Passed to listener by the apply action; when it is null, apply only dismisses.
     */
    var originalBitmap: Bitmap? = null
    var listener: BackgroundRemoveListener? = null

    /**
     * Registered in a field initializer, so registration happens while the fragment is
     * constructed, before it starts, as the Activity Result API requires. Kind 0 turns a picked
     * image into a crop request sent through cropLauncher.
     */
    val pickImageLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
         ActivityResultContracts.StartActivityForResult(),  CropResultCallback(this, 0))
    /**
     * Kind 1 decodes the crop output into processedBitmap and updates the preview.
     */
    val cropLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
         ActivityResultContracts.StartActivityForResult(),  CropResultCallback(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is set before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BackgroundTransparent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to container, then each required child is checked in a fixed
        // order before the binding is built.
        val view = inflater.inflate(2131558482, container, false)
        // Id of the first required child view that is missing from the inflated layout
        var missingId = 2131361990
        val animationView = ViewBindings.findChildViewById<View>(view, 2131361990) as LottieAnimationView?
        if (animationView != null) {
            missingId = 2131362029
            if ((ViewBindings.findChildViewById<View>(view, 2131362029) as LinearLayout?) != null) {
                missingId = 2131362042
                val imageView = ViewBindings.findChildViewById<View>(view, 2131362042) as ImageView?
                if (imageView != null) {
                    missingId = 2131362072
                    val button = ViewBindings.findChildViewById<View>(view, 2131362072) as Button?
                    if (button != null) {
                        missingId = 2131362103
                        if ((ViewBindings.findChildViewById<View>(view, 2131362103) as MaterialCardView?) != null) {
                            missingId = 2131362118
                            val textView = ViewBindings.findChildViewById<View>(view, 2131362118) as TextView?
                            if (textView != null) {
                                missingId = 2131362184
                                if ((ViewBindings.findChildViewById<View>(view, 2131362184) as TextView?) != null) {
                                    missingId = 2131362321
                                    val frameLayout = ViewBindings.findChildViewById<View>(view, 2131362321) as FrameLayout?
                                    if (frameLayout != null) {
                                        missingId = 2131362626
                                        val secondTextView = ViewBindings.findChildViewById<View>(view, 2131362626) as TextView?
                                        if (secondTextView != null) {
                                            missingId = 2131362681
                                            val secondImageView = ViewBindings.findChildViewById<View>(view, 2131362681) as ImageView?
                                            if (secondImageView != null) {
                                                missingId = 2131362682
                                                val thirdImageView = ViewBindings.findChildViewById<View>(view, 2131362682) as ImageView?
                                                if (thirdImageView != null) {
                                                    missingId = 2131362993
                                                    val thirdTextView = ViewBindings.findChildViewById<View>(view, 2131362993) as TextView?
                                                    if (thirdTextView != null) {
                                                        // Reached only when every lookup found its view; the
                                                        // LinearLayout, the card and one text view are
                                                        // checked but not kept in the binding.
                                                        binding = CardEditorBinding(
                                                            view as ConstraintLayout, animationView, imageView,
                                                            button, textView, frameLayout, secondTextView,
                                                            secondImageView, thirdImageView, thirdTextView,
                                                        )
                                                        val activity = requireActivity()
                                                        val viewModel: AlFrameTempleteViewModel = ViewModelProvider(
                                                            activity.viewModelStore,
                                                            activity.defaultViewModelProviderFactory,
                                                            activity.defaultViewModelCreationExtras,
                                                        ).get(AlFrameTempleteViewModel::class.java)
                                                        return binding!!.root
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup falls through to here with missingId still holding that view's id, so
        // the error names the first absent view in check order.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the references to the destroyed view tree; a later binding!! access would throw.
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(Color.TRANSPARENT)
        binding!!.pickImageText.setOnClickListener(this)
        binding!!.applyText.setOnClickListener(this)
        binding!!.removeButton.setOnClickListener(this)
        binding!!.skipText.setOnClickListener(this)
        // processedBitmap can still be null here, which leaves the preview empty until a crop
        // arrives.
        binding!!.previewImage.setImageBitmap(processedBitmap)
        // Pick is shown while the status image and apply text are hidden; remove and skip keep
        // their layout visibility.
        binding!!.pickImageText.setVisibility(View.VISIBLE)
        binding!!.statusImage.setVisibility(View.GONE)
        binding!!.applyText.setVisibility(View.GONE)
    }

    override fun onClick(v: View?) {
        // A null view, or an id that matches none of the four actions, returns with no effect; the
        // nested checks test remove, apply, skip and then pick.
        val clickedId = v?.id
        if (clickedId == null || clickedId != binding!!.removeButton.getId()) {
            if (clickedId == null || clickedId != binding!!.applyText.getId()) {
                if (clickedId == null || clickedId != binding!!.skipText.getId()) {
                    if (clickedId == null || clickedId != binding!!.pickImageText.getId()) {
                        return
                    }
                    // Returns to the remove step before opening the gallery, so the newly cropped
                    // image can be removed again.
                    binding!!.resultImage.setVisibility(View.GONE)
                    binding!!.removeButton.setVisibility(View.VISIBLE)
                    binding!!.applyText.setVisibility(View.GONE)
                    // The picked image's result goes to CropResultCallback kind 0, which starts
                    // the crop.
                    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    pickImageLauncher.launch(intent)
                    return
                }
                // Skip hands over the cropped bitmap if there is one and then closes; with no crop
                // yet, it closes without notifying listener.
                val processed = processedBitmap
                if (processed != null) {
                    listener?.onDataBrbgRemovePass(processed)
                }
                dismiss()
                return
            }
            // Apply passes originalBitmap, not processedBitmap.
            val original = originalBitmap
            if (original != null) {
                listener?.onDataBrbgRemovePass(original)
            }
            dismiss()
        } else {
            // Every action view is hidden and the loading animation is shown, so no action stays
            // clickable while a removal runs.
            binding!!.applyText.setVisibility(View.GONE)
            binding!!.skipText.setVisibility(View.GONE)
            binding!!.pickImageText.setVisibility(View.GONE)
            binding!!.loadingAnimation.setVisibility(View.VISIBLE)
            binding!!.removeButton.setVisibility(View.GONE)
            // Runs on the IO dispatcher; if no cropped bitmap exists, the coroutine does nothing.
            lifecycleScope.launch(Dispatchers.IO) {
                val source = processedBitmap
                if (source != null) {
                    val callback = RemovalCallback(this@BackgroundRemoveDialog, 4)
                    // A mutable ARGB_8888 copy keeps the bitmap sent to the detector separate from
                    // processedBitmap; the same copy is later given to the success handler.
                    val bitmap = source.copy(Bitmap.Config.ARGB_8888, true)
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val inputImage = InputImage(bitmap)
                    val height = bitmap.height
                    val width = bitmap.width
                    val allocationByteCount = bitmap.allocationByteCount
                    zzmu.zza(zzms.zzb("vision-common"), -1, 1, elapsedRealtime, height, width, allocationByteCount, 0)
                    val detector = DetectorHolder.detector
                    // Submit the image to the detector unless it is closed or the image is too small
                    val task: Task<*> = synchronized(detector) {
                        Preconditions.checkNotNull(inputImage, "InputImage can not be null")
                        // Holding the detector's monitor keeps the closed check and the submission
                        // together, guarding against other code that locks the same object.
                        if (detector.closed.get()) {
                            Tasks.forException<Any>(DetectionException("This detector is already closed!"))
                        } else if (inputImage.width >= 32 && inputImage.height >= 32) {
                            // Reached only when both sides are at least 32 pixels: a 32×32 image
                            // runs, while a 31×500 image gets the failed task below. The callable
                            // runs on the detector's executor and can be cancelled through its
                            // token.
                            detector.taskRunner.run(
                                detector.executor,
                                DetectionCallable(detector, inputImage),
                                detector.cancellationTokenSource.token,
                            )
                        } else {
                            Tasks.forException<Any>(DetectionException("InputImage width and height should be at least 32!"))
                        }
                    }
                    // The success handler and the failure adapter report to the same
                    // RemovalCallback. Failed tasks, including the closed and too-small cases
                    // above, go to FailureListenerAdapter. Listeners added without an executor are
                    // invoked on the main thread.
                    val successHandler = DetectionSuccessHandler(0, bitmap, callback)
                    task.addOnSuccessListener(SuccessListenerAdapter(successHandler, 0))
                        .addOnFailureListener(FailureListenerAdapter(callback, 0))
                }
            }
        }
    }
}
