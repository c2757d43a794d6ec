/*
 * Shows a photo layered between a frame's background and foreground images, with a strip of frame
 * templates below it. The user can swap templates, adjust or filter the photo, and save or share
 * the composed frame. Each FramePreviewModel from the activity-scoped AlFrameTempleteViewModel
 * resets the load counters and loads both layers with Glide, and the loading dialog opened in
 * onCreateView closes once checkAllImagesLoaded sees as many loads as layer URLs. Adjust and
 * filter pass the current photo through AppUtils.screenshot, launch an activity, and read the
 * result back as a content URI string. A separate MediaStore scan fills FolderItemStore with
 * images grouped by their parent folder.
 */
package com.sm.family.pelratec.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.karumi.dexter.Dexter
import com.sm.family.pelratec.adapters.FrameTemplateAdapter
import com.sm.family.pelratec.adjectDialogFragment.AdjectActivityLayout
import com.sm.family.pelratec.comman.util.FolderItem
import com.sm.family.pelratec.command.AlFrameTempleteViewModel
import com.sm.family.pelratec.command.SharedBitmapViewModel
import com.sm.family.pelratec.filterDialogFragment.FilterActivityLayout
import com.sm.family.pelratec.model.FramePreviewModel
import com.sm.family.pelratec.model.FrameTemplate
import com.sm.family.pelratec.model.ImageItem
import com.sm.family.pelratec.model.ImageListContent
import com.sm.family.pelratec.R
import app.imagecrop.BackgroundRemoveDialog as AdjustFeatureDialog
import app.imagecrop.BackgroundRemoveListener
import app.util.AppUtils
import app.layer.PreviewDialogFragment
import app.layer.ServiceLocator
import app.ads.webview.ApiService as DataRepository
import databinding.AlertPreviewSaveBinding
import databinding.PreviewBinding
import gallery.FolderItemStore
import loader.FolderImagesSubscriber
import logging.Logger
import com.sm.family.pelratec.adapters.PreviewCallback
import app.family.layer.FrameLambda
import app.family.layer.loadCategoryPreview
import app.family.layer.ImageLoadListener
import app.family.layer.observeViewLifecycle
import app.family.layer.PermissionListener
import app.family.layer.PreviewLifecycleJob
import app.family.layer.loadPreviewCategory
import app.share2.ImageTouchListener
import transform.DebugLogger
import viewmodel.WelcomeViewModel
import app.adapter.ApiAdapter as WelcomeViewModelFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Calendar
import java.util.HashSet
import kotlinx.coroutines.launch
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PreviewFragment : Fragment(), View.OnClickListener, PreviewCallback,
    BackgroundRemoveListener {
    /**
     * Read from the arguments in onCreate; Bundle.getInt gives 0 when the key is absent.
     */
    var catPositon: Int? = null
    private var param2: String? = null
    var path: String = ""
    /**
     * Created lazily on first access and scoped to this fragment, with the same factory that
     * createWelcomeFactory builds.
     */
    val welComeViewModel: WelcomeViewModel by viewModels {
        WelcomeViewModelFactory(DataRepository(ServiceLocator.getRepository()), 0)
    }

    val logger: Logger = DebugLogger(11)
    lateinit var binding: PreviewBinding
    lateinit var alPreviewTemplet: FrameTemplateAdapter
    var bgRemovedBitmap: Bitmap? = null
    lateinit var alFrameTempleteViewModel: AlFrameTempleteViewModel
    /**
     * Cleared together with loadedImagesCount whenever a new frame model is applied.
     */
    val loadedImages = HashSet<String>()
    /**
     * Set from the host activity at the start of each MediaStore scan.
     */
    var contentResolver: ContentResolver? = null
    /**
     * Holds the DATA path of the row being read, so after a scan it holds the last row's path.
     */
    private lateinit var cursorpath: String
    lateinit var sharedBitmapViewModel: SharedBitmapViewModel
    /**
     * Columns requested from MediaStore; the scan reads only DATA, DISPLAY_NAME and DATE_ADDED
     * from them.
     */
    val projections = arrayOf(
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.DISPLAY_NAME,
        MediaStore.Images.Media.DATE_ADDED,
        MediaStore.Images.Media.MIME_TYPE,
        MediaStore.Images.Media.SIZE,
        MediaStore.Images.Media._ID
    )
    /**
     * Placeholder until the first scanned row replaces it; each later row replaces it again.
     */
    private var imageItem = ImageItem("", "", 0)
    /**
     * Reset to 0 before each frame's layers load, and compared in checkAllImagesLoaded with the
     * number of layer URLs.
     */
    var loadedImagesCount = 0
    fun checkAllImagesLoaded() {
        // The loading dialog shown in onCreateView is dismissed once each layer image that
        // setupData passes to loadImage (the frame's background and foreground, where it has them)
        // has loaded. The shared instance is then cleared so a later check cannot dismiss it a
        // second time.
        val frame = alFrameTempleteViewModel.frameModelData.value as? FramePreviewModel
        // For example, a frame with a bgImage but no fbImage needs a count of 1, and one with both
        // needs 2.
        if (loadedImagesCount == listOfNotNull(frame?.bgImage, frame?.fbImage).size) {
            PreviewDialogFragment.instance?.dismiss()  // Close dialog when all images are loaded
            PreviewDialogFragment.instance = null
        }
    }

    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the fragment reaches STARTED; results other than RESULT_OK are ignored.
     */
    private val activityResultAdject =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            if (result.resultCode == Activity.RESULT_OK) {
                logger.log("PreViewFragment_SCREEN", "activityResultAdject ")
                val data = result.data
                // The adjust activity returns its image as a URI string in the "adjectImage_uri"
                // extra.
                var uri: Uri = Uri.parse(data?.getStringExtra("adjectImage_uri"))
                var bitmap: Bitmap? = null
                uri.let {
                    val ips: InputStream? =
                        requireActivity().contentResolver.openInputStream(uri)
                    bitmap = ips?.use { BitmapFactory.decodeStream(it) }
                }
                logger.log("PreViewFragment_SCREEN", "DAta :" + bitmap)
                // An image that cannot be decoded gives a null bitmap, which clears the photo.
                // bgRemovedBitmap is not changed here, so a later adjust or filter starts from the
                // bitmap held before this one.
                binding.photoImage.setImageBitmap(bitmap)
                // A LiveData observer receives the current list at once if one is set, then each
                // later change, and rebuilds the strip around the adjusted bitmap each time.
                alFrameTempleteViewModel.templeteCatList
                    .observe(viewLifecycleOwner) { catTempletelist ->
                        if (bitmap != null) {
                            alPreviewTemplet.updateItems(catTempletelist as List<FrameTemplate>, bitmap!!)
                        }
                        binding.templateRecycler.adapter = alPreviewTemplet
                    }
            }
        }
    private val activityResultFilter =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                var uri: Uri? = Uri.parse(data?.getStringExtra("filterImage_uri"))

                var bitmap: Bitmap? = null

                uri.let {
                    val ips: InputStream? =
                        requireActivity().contentResolver.openInputStream(uri)
                    bitmap = ips?.use { BitmapFactory.decodeStream(it) }
                }
                logger.log("PreViewFragment_SCREEN", " DATa result :" + bitmap)
                // An image that cannot be decoded leaves the photo and the templates as they are.
                if (bitmap == null) return@registerForActivityResult
                // Copies the decoded image into a new mutable ARGB_8888 bitmap of the same size,
                // so the photo keeps alpha whatever config the decoder chose.
                var newBitmap =
                    Bitmap.createBitmap(bitmap!!.width, bitmap!!.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(newBitmap)
                canvas.drawColor(Color.TRANSPARENT)
                canvas.drawBitmap(bitmap!!, 0f, 0f, null)
                binding.photoImage.setImageBitmap(newBitmap)
                alFrameTempleteViewModel.templeteCatList


                    .observe(viewLifecycleOwner) { catTempletelist ->
                        if (newBitmap != null) {
                            alPreviewTemplet.updateItems(catTempletelist as List<FrameTemplate>, newBitmap!!)
                        }
                        binding.templateRecycler.adapter = alPreviewTemplet

                    }

            }

        }

    private fun getGalleryPick() {

        // Android 13 and later use READ_MEDIA_IMAGES. The second PermissionListener argument is 0
        // on this branch and 1 on the other.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            val permissions = arrayOf(Manifest.permission.READ_MEDIA_IMAGES)

            Dexter.withContext(requireActivity()).withPermissions(*permissions)
                .withListener(PermissionListener(this, 0)).withErrorListener { dexterError ->
                    Toast.makeText(requireContext(), "Error occurred! ", Toast.LENGTH_SHORT).show()
                }.onSameThread().check()
        } else {
            // Below Android 10 both read and write are requested; from Android 10 up to 12 only
            // read is requested.
            var permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                permissions =
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

            }
            Dexter.withContext(requireActivity()).withPermissions(*permissions)
                .withListener(PermissionListener(this, 1)).withErrorListener { dexterError ->
                    Toast.makeText(requireContext(), "Error occurred! ", Toast.LENGTH_SHORT).show()
                }.onSameThread().check()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Arguments are read before super.onCreate; without arguments, catPositon, param2 and path
        // keep their defaults.
        arguments?.let {
            catPositon = it.getInt("KEY_CATPOsiton")
            param2 = it.getString("param2")
            // getString returns null for a missing key, and toString turns that into the text
            // "null", not an empty string.
            path = it.getString("path").toString()
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated first because every later step here uses it.
        binding = PreviewBinding.inflate(layoutInflater, container, false)
        AppUtils.adsBridge.showBanner(requireActivity(), binding.adsContainer)
        // The dialog stays open until checkAllImagesLoaded dismisses it through
        // PreviewDialogFragment.instance.
        PreviewDialogFragment.show(requireActivity(), "ScreenLoadingDialog")
        binding.photoImage.setOnTouchListener(ImageTouchListener())
        alPreviewTemplet = FrameTemplateAdapter()
        alPreviewTemplet.items = ArrayList()
        // Both view models are scoped to the host activity, so other fragments of that activity
        // see the same frame data and bitmaps.
        alFrameTempleteViewModel =
            ViewModelProvider(requireActivity())[AlFrameTempleteViewModel::class.java]
        sharedBitmapViewModel =
            ViewModelProvider(requireActivity())[SharedBitmapViewModel::class.java]
        // Listeners and the adapter are wired before setupData starts observing the frame data.
        initView()
        setupData()


        return binding.root
    }


    /**
     * The three shared stores are emptied first so a new scan does not mix with an earlier one.
     * The query runs on the IO scheduler and FolderImagesSubscriber receives the items on the main
     * thread.
     */
    fun loadFolderAndImages() {
        ImageListContent.clear()
        FolderItemStore.folders.clear()
        FolderItemStore.folderMap.clear()
        Observable.just("")
            .flatMap { loadFolderAndImages(this, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FolderImagesSubscriber(this))
    }

    // Queries MediaStore for images and groups them by their parent folder.
    private fun loadFolderAndImages(fragment: PreviewFragment, path: String): Observable<ImageItem> {
        val items = mutableListOf<ImageItem>()
        var folderItem: FolderItem? = null
        fragment.contentResolver =
            fragment.requireActivity().contentResolver
        // Rows come newest first (DATE_ADDED DESC), so the first image recorded for each folder is
        // its newest image.
        var queryUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        // Get all the images from the drive.
        val cursor = fragment.contentResolver?.query(
            queryUri, fragment.projections,
            // Return only the image files bigger than 50K.
            MediaStore.Images.Media.SIZE + " > 50000", null,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )

        // If there are images on the device, add them to the list.
        if (cursor != null && cursor.moveToFirst()) {
            val pathColumn =
                cursor.getColumnIndex(MediaStore.Images.Media.DATA)
            val titleColumn =
                cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
            val addedColumn =
                cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED)

            do {
                fragment.cursorpath = cursor.getString(pathColumn)
                val title = cursor.getString(titleColumn)
                val dateAdded = cursor.getLong(addedColumn)

                fragment.imageItem =
                    ImageItem(title, fragment.cursorpath, dateAdded)
                fragment.logger.log(
                    "MultipleImagePickerFragment Screen",
                    "ImageItem  NAME ${title} ,PATH ${fragment.cursorpath} ,DATAIME${dateAdded} ",
                )
                val folderItemList = FolderItemStore.folders
                val folderItemMap = FolderItemStore.folderMap
                // After the clear in loadFolderAndImages(), this runs only on the first row. It
                // creates the all-images folder, keyed by its empty path and given the newest
                // image's path.
                if (folderItemList.isEmpty()) {
                    folderItem = FolderItem(
                        fragment.getString(R.string.nst_all),
                        "",
                        fragment.cursorpath
                    )
                    folderItemList.add(folderItem!!)
                    folderItemMap[folderItem!!.path] = folderItem!!

                }
                items.add(fragment.imageItem)
                // This folderItem is the one declared before the loop, not the per-folder one
                // below, so every image is also added to the all-images folder.
                folderItem?.addImageItem(fragment.imageItem)

                // For example, "/storage/emulated/0/DCIM/Camera/a.jpg" gives
                // "/storage/emulated/0/DCIM/Camera", the key used in folderMap.
                var absolutePath: String? =
                    File(fragment.cursorpath)
                        .parentFile?.absolutePath


                var folderItem: FolderItem? =
                    if (folderItemMap.containsKey(absolutePath)) folderItemMap[absolutePath] else null
                if (folderItem == null) {
                    // The folder name is the last path segment, "Camera" in the example above; a
                    // null or empty parent path gives an empty name.
                    val folderItemName = if (absolutePath.isNullOrEmpty()) ""
                    else absolutePath.split("/").let { sp ->
                        if (sp.isNotEmpty()) sp[sp.size - 1] else ""
                    }
                    folderItem = FolderItem(
                        folderItemName,
                        absolutePath,
                        fragment.cursorpath
                    )
                    folderItemList.add(folderItem)
                    folderItemMap[folderItem.path] = folderItem
                    fragment.logger.log(
                        "MultipleImagePickerFragment Screen",
                        "if (folderItem == null)  ${folderItem} "
                    )
                }
                folderItem.addImageItem(fragment.imageItem)

                fragment.logger.log(
                    "MultipleImagePickerFragment Screen",
                    "folderItem.addImageItem  ${folderItem} ",
                )
            } while (cursor.moveToNext())
        }
        // The cursor is closed after every row is read. A null or empty cursor yields an empty
        // Observable.
        cursor?.close()
        // Emits the collected items one by one, in query order.
        return Observable.from(items)
    }

    private fun loadImage(imageView: ImageView, imageUrl: String) {
        // A view already tagged as loaded is not reloaded; the check runs again straight away
        // instead.
        if (imageView.getTag(R.id.tag_image_loaded) == true) {
            checkAllImagesLoaded()
            return
        }
        // ImageLoadListener receives the fragment, the view and the URL, so it can report the
        // finished load for this layer.
        Glide.with(this)
            .load(imageUrl)
            .listener(ImageLoadListener(this, imageView, imageUrl))
            .into(imageView)
    }

    private fun resetImageLoadingState() {
        loadedImagesCount = 0
        loadedImages.clear()
    }

    private fun setupData() {
        alFrameTempleteViewModel.frameModelData
            .observe(viewLifecycleOwner) { frameTemplatData ->
                setupData(frameTemplatData as FramePreviewModel)
            }
        // The adapter's listener is a FrameLambda built from this fragment with argument 0.
        alPreviewTemplet.listener = FrameLambda(this, 0)
        // The first coroutine runs in the fragment's lifecycle scope and the second in the view's,
        // so the second is cancelled when the view is destroyed.
        lifecycleScope.launch { loadCategoryPreview(this@PreviewFragment) }
        viewLifecycleOwner.lifecycleScope.launch { PreviewLifecycleJob().collect(this@PreviewFragment) }
    }

    private fun setupData(frameModel: FramePreviewModel) {
        logger.log(
            "PreViewFragment_SCREEN",
            "data of framd prive ${frameModel.bgImage.toString()}  :- ${frameModel.photo}" + "  " + "${frameModel.fbImage}"
        )
        // The counters are reset before any layer loads, so checkAllImagesLoaded counts only this
        // frame's layers.
        resetImageLoadingState()
        frameModel.bgImage?.let {
            loadImage(binding.backgroundImage, it)
        }
        frameModel.photo?.let {
            binding.photoImage.setImageBitmap(it)
            // The frame's photo also becomes the bitmap that adjust and filter start from.
            bgRemovedBitmap = it
        }
        frameModel.fbImage?.let {
            loadImage(binding.foregroundImage, it)
        }
    }

    /**
     * The background-removed bitmap replaces bgRemovedBitmap, so later adjust and filter launches
     * start from it.
     */
    override fun onDataBrbgRemovePass(bgRemoveBitmap: Bitmap) {
        binding.photoImage.setImageBitmap(bgRemoveBitmap)
        bgRemovedBitmap = bgRemoveBitmap
    }

    override fun onImageItem(item: ImageItem?) {
        // A null path or an undecodable file leaves processedBitmap unset, and the dialog still
        // opens. With listener set to this, the dialog's result arrives in onDataBrbgRemovePass.
        val bitmap = BitmapFactory.decodeFile(item?.path)
        val hostActivity = requireActivity()
        val adjustDialog = AdjustFeatureDialog()
        adjustDialog.listener = this
        if (bitmap != null) {
            adjustDialog.processedBitmap = bitmap
        }
        adjustDialog.show(hostActivity.supportFragmentManager, "AdjustFeatureDialog")
    }

    private fun setupData(position: Int, layerData: FrameTemplate) {
        // These layers load through plain Glide calls with R.drawable.bg as a placeholder; without
        // ImageLoadListener they do not affect loadedImagesCount or the loading dialog.
        layerData.background?.let { backgroundImage ->
            Glide.with(requireActivity())
                .load(backgroundImage)
                .placeholder(R.drawable.bg)
                .into(binding.backgroundImage)
        }
        layerData.forground?.let { forgroundImage ->
            Glide.with(requireActivity())
                .load(forgroundImage)
                .placeholder(R.drawable.bg)
                .into(binding.foregroundImage)
        }

    }

    @SuppressLint("NewApi")
    override fun onClick(view: View?) {
        // All six buttons wired in initView are handled here by view id.
        when (view?.id) {
            //GalleryPick
            R.id.galleryBtn -> {
                getGalleryPick()
            }
            //ShareBtn
            R.id.shareBtn -> {
                val view = binding.frameCard
                val context = requireContext()
                // The bitmap takes the card's current size. It is filled with the card's
                // background drawable, or with white when the card has none, before view.draw
                // paints the card and its children.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                val bgDrawable = view.background
                if (bgDrawable != null) {
                    bgDrawable.draw(canvas)
                } else {
                    canvas.drawColor(Color.WHITE)
                }
                view.draw(canvas)



                try {
                    // The file has a fixed name in the external cache, so each share overwrites
                    // the previous image.
                    val file = File(context.externalCacheDir, "data.png")
                    val out = FileOutputStream(file)
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                    out.flush()
                    out.close()
                    file.setReadable(true, false)
                    // The authority must match a FileProvider declared for packageName +
                    // ".provider"; otherwise getUriForFile throws, and the catch below handles it.
                    val photoURI = FileProvider.getUriForFile(
                        context,
                        context.packageName + ".provider", file
                    )
                    val intent = Intent(Intent.ACTION_SEND)
                    // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app open the content URI
                    // without storage permission.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra(Intent.EXTRA_STREAM, photoURI)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.type = "image/png"
                    context.startActivity(intent)
                } catch (e: Exception) {
                    // Any failure is only printed, and the user sees no message.
                    e.printStackTrace()
                }
            }
            //SaveBtn
            R.id.saveBtn -> {
                val view = binding.frameCard
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)

                val bgDrawable: Drawable? = view.background
                if (bgDrawable != null) {
                    bgDrawable.draw(canvas)
                } else {
                    canvas.drawColor(Color.WHITE)
                }

                view.draw(canvas)

                val context = requireContext()
                try {
                    val mCal = Calendar.getInstance()
                    // The file goes to the app-specific external files directory, under
                    // LayerFrames, created on first save.
                    val baseDir =
                        context.getExternalFilesDir(null)?.absolutePath + "/LayerFrames"

                    val directory = File(baseDir)
                    if (!directory.exists()) {
                        directory.mkdirs()
                    }

                    val newImage = "image_${mCal.timeInMillis}.png" // Unique file name
                    val finalFile = File(directory, newImage)

                    val out = FileOutputStream(finalFile)
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) // Save the bitmap
                    out.flush()
                    out.close()
                    // The scan adds the file to MediaStore; its completion callback does nothing.
                    MediaScannerConnection.scanFile(
                        context, arrayOf(finalFile.path), null
                    ) { _, _ -> }
                    // The alert appears only once the file is written. The in-memory bitmap is
                    // what it shows.
                    showDownloadAlert(requireActivity(), bitmap, requireContext())
                } catch (e: IOException) {
                    // Only IOException is caught here, unlike the share branch, which catches any
                    // Exception.
                    e.printStackTrace()
                }
            }
            //FinalFeatureAdject
            R.id.FinalFeatureAdject -> {
                // The editor activity gets the bitmap through AppUtils.screenshot, not through the
                // intent, and its result comes back in activityResultAdject.
                AppUtils.screenshot = bgRemovedBitmap
                val intent = Intent(requireActivity(), AdjectActivityLayout::class.java)
                activityResultAdject.launch(intent)
                logger.log("PreViewFragment_SCREEN", "1 :" + bgRemovedBitmap)
            }
            //FinalFeatureFilter
            R.id.FinalFeatureFilter -> {
                // Same hand-off as adjust, with the result coming back in activityResultFilter.
                AppUtils.screenshot = bgRemovedBitmap
                val intent =
                    Intent(requireActivity(), FilterActivityLayout::class.java)
                activityResultFilter.launch(intent)

            }
            //ChangeTempleteBtn
            R.id.ChangeTempleteBtn -> {
                // Both coroutines receive this fragment. The adapter is reattached at once, before
                // either coroutine has run.
                lifecycleScope.launch { loadPreviewCategory(this@PreviewFragment) }
                viewLifecycleOwner.lifecycleScope.launch { observeViewLifecycle(this@PreviewFragment) }

                binding.templateRecycler.adapter = alPreviewTemplet
            }
        }

    }


    /**
     * This fragment is the single click handler for the six buttons, and onClick tells them apart
     * by id.
     */
    private fun initView() {

        binding.saveBtn.setOnClickListener(this)
        binding.shareBtn.setOnClickListener(this)
        binding.galleryBtn.setOnClickListener(this)
        binding.changeTempleteBtn.setOnClickListener(this)
        binding.finalFeatureFilter.setOnClickListener(this)
        binding.finalFeatureAdject.setOnClickListener(this)

        binding.templateRecycler.adapter = alPreviewTemplet
    }

    @SuppressLint("SetTextI18n")
    fun showDownloadAlert(
        activity: Activity,
        image: Any?,
        context: Context
    ): Unit {
        // A full-screen dialog shows the saved image, a Continue and a Cancel button, and an ad.
        val dialog = Dialog(activity, R.style.dialog_full_screen)
        val dialogBinding = AlertPreviewSaveBinding.inflate(activity.layoutInflater, null, false)
        dialog.setContentView(dialogBinding.root)
        dialog.show()
        dialogBinding.continueButton.setOnClickListener {
            // On Continue, the dialog closes only in the interstitial's callback, so it stays open
            // while the ad is shown. Cancel closes it at once.
            AppUtils.adsBridge.showInterstitial(requireActivity()) { _, _ ->
                dialog.dismiss()
            }
        }
        dialogBinding.cancleButton.setOnClickListener {
            dialog.dismiss()
        }
        // image is the saved bitmap, which Glide shows scaled to 350 by 350 pixels.
        Glide.with(context).load(image).override(350, 350)
            .into(dialogBinding.imageAlert)
        // The ad is placed in the dialog's own container, not in the fragment's.
        AppUtils.adsBridge.showAdInLayout(activity, dialogBinding.alertAdsContainer)
    }

    companion object {
        /** A tap on a template in the strip: its layers replace the frame's. */
        @JvmStatic
        fun applyFrameLayers(fragment: PreviewFragment, position: Int, template: FrameTemplate) =
            fragment.setupData(position, template)

        /** A frame and photo handed to the editor. */
        @JvmStatic
        fun applyFramePreview(fragment: PreviewFragment, model: FramePreviewModel) = fragment.setupData(model)

        /** The save dialog's Continue: the interstitial first, then the dialog closes. */
        @JvmStatic
        fun onDownloadAlertConfirm(fragment: PreviewFragment, dialog: Dialog, view: View) =
            AppUtils.adsBridge.showInterstitial(fragment.requireActivity()) { _, _ -> dialog.dismiss() }

        /**
         * Builds the same factory that the welComeViewModel delegate uses.
         */
        @JvmStatic
        fun createWelcomeFactory() = WelcomeViewModelFactory(DataRepository(ServiceLocator.getRepository()), 0)

        /** The template strip after a filter, around the filtered photo. */
        @JvmStatic
        fun onFilterTemplatesLoaded(bitmap: kotlin.jvm.internal.Ref.ObjectRef<Bitmap>, fragment: PreviewFragment, templates: List<FrameTemplate>) =
            onAdjectTemplatesLoaded(bitmap.element, fragment, templates)

        /** The template strip after an adjustment, around the adjusted photo. */
        @JvmStatic
        fun onAdjectTemplatesLoaded(bitmap: Bitmap, fragment: PreviewFragment, templates: List<FrameTemplate>) {
            // The strip is rebuilt with the templates around the given bitmap, and the adapter is
            // then reattached to the recycler.
            fragment.alPreviewTemplet.updateItems(templates, bitmap)
            fragment.binding.templateRecycler.adapter = fragment.alPreviewTemplet
        }
    }
}
