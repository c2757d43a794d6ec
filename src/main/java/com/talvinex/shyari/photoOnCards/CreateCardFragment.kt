/*
 * Shows a pager of card designs for the category path passed as the "filePath" argument, and
 * collects the user's profile (name, company name, mobile, web name and an avatar image) in the
 * "DailyWishes" preferences. onCreate reads the arguments, onCreateView inflates the layout and
 * the optional native ad, and onViewCreated starts the category load, calls loadProfiles and wires
 * the pager arrows and buttons. loadProfiles uses the "eventSize" flag to choose between a blank
 * first-run dialog and one prefilled from preferences and the last profile image file. Each dialog
 * writes the four text fields back when its pDone button is pressed.
 */
package com.talvinex.shyari.photoOnCards

import app.ads2.ArrowVisibilityCallback
import app.ads2.RewardedAdManager
import app.ads.AdsHandler
import drarino.CardLiveDataObserver
import app.drarino.AvatarCropListener
import app.drarino.AvatarLoadCoroutine
import app.drarino.CardPagerClickListener
import app.drarino.CardEditClickListener
import app.drarino.CardSubmitListener
import app.drarino.DialogClickListener
import app.drarino.CardViewModelProvider
import com.talvinex.shyari.R
import com.talvinex.shyari.photoOnCards.cardModels.ViewTypeModel
import com.google.firebase.storage.StorageReference
import databinding.CreateCardBinding
import databinding.FragmentCreateCardBinding
import dispatch.PagerScroller
import factory.ViewModelFactory
import app.util.UiUpdateHandler
import repository.CationRepository
import app.util.AppUtils
import app.viewmodel.CategoryViewModel

import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateCardFragment : Fragment() {
    lateinit var binding: FragmentCreateCardBinding
    /**
     * Read from the arguments in onCreate; it stays 0 until then, and also when the bundle has no
     * "position" key, since getInt defaults to 0.
     */
    var position: Int =0
    val liveData: MutableLiveData<Bitmap> = MutableLiveData()
    val cardList: ArrayList<ViewTypeModel> = ArrayList()
    val prefsName = "DailyWishes"

    /**
     * Set in onCreate and passed to loadCategories in onViewCreated; when the fragment has no
     * arguments it becomes the text "null", because toString on a null String? returns that.
     */
    var filePath: String = ""

    companion object {

        /**
         * Renders a view into a new bitmap: the drawing cache supplies only the width and height,
         * then the view draws itself over a white fill, so transparent parts come out white. The
         * view needs a laid-out, non-zero size for the cache to have dimensions, and caching is
         * switched off again before returning.
         */
        fun viewToBitmap(view: View): Bitmap {
            view.isDrawingCacheEnabled = true
            val cache = view.drawingCache
            val bitmap = Bitmap.createBitmap(cache.width, cache.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)
            view.draw(canvas) // view이미지를 캔버스에 복사
            view.isDrawingCacheEnabled = false
            return bitmap
        }
    }
    /**
     * Built on first read only, by calling the provider object as the lazy initializer.
     */
    private val viewModelFactory by lazy(CardViewModelProvider(this, 0))

    val backgroundList = MutableLiveData<List<StorageReference>>()


    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before onViewCreated, which loads categories for filePath; getString's default
        // covers a missing key but not a missing bundle.
        filePath = arguments?.getString("filePath","").toString()
        // Throws NullPointerException when the fragment was created without arguments; with
        // arguments but no "position" key the value is 0.
        position = arguments?.getInt("position")!!
        super.onCreate(savedInstanceState)
    }

    /**
     * Chooses a profile dialog from the "eventSize" flag: 0 shows the blank form and sets the flag
     * to 1; otherwise the saved fields are read, and if AppUtils lists any profile files, the last
     * one is decoded off the main thread and a prefilled dialog is built around it. With the flag
     * set but no files, the blank form (check 0) opens, so the saved text is not prefilled in that
     * case.
     */
    fun loadProfiles(){
        val sharedPreference = requireContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        val editor = sharedPreference.edit()

        val eventSize = requireContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE).getInt("eventSize",0)
        // First launch: ask for the profile details once
        if(eventSize==0) {
            showProfileDialog(0)
            // The flag is written when the blank form opens, not when it is saved; commit writes
            // it to disk synchronously after apply has already updated memory.
            editor.putInt("eventSize", 1)
            editor.apply()
            editor.commit()
        }
        else{
            // Missing keys read as empty strings, so a profile saved with blank fields and one
            // never saved look the same here.
            val uName: String? =requireContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString("U_NAME","")
            val uCName: String? =requireContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString("U_CNAME","")
            val uMobile: String? =requireContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString("U_MOBILE","")
            val uWebName: String? =requireContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString("U_WEBNAME","")


            val profileList = AppUtils.listProfileFiles(requireContext())
            println("profileList$profileList")
            // A mutable holder, so the IO block can store the decoded bitmap and the main block
            // can read it.
            val imageBitmapNew = Ref.ObjectRef<Bitmap?>()
            if(profileList.isNotEmpty()) {

                // Bound to the view, so a screen left before decoding finishes shows no dialog.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    // decodeFile returns null for a missing or unreadable file; in that case the
                    // main block below builds no dialog at all.
                    imageBitmapNew.element = BitmapFactory.decodeFile("${profileList[profileList.lastIndex]}")
                    withContext(Dispatchers.Main) {
                        if (imageBitmapNew.element != null) {
                            // The custom_dialog_two layout is bound with CreateCardBinding, so it
                            // must contain every view that binding references, or bind throws.
                            val dialogView = layoutInflater.inflate(R.layout.custom_dialog_two, null)
                            val binding = CreateCardBinding.bind(dialogView)
                            val builder = AlertDialog.Builder(requireContext())
                            builder.setView(binding.root)
                            val alertDialog = builder.create()

                            // Not cancelable: only the close and done handlers below dismiss it.
                            alertDialog.setCancelable(false)
                            alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            alertDialog.show()
                            binding.avatarIV.setImageBitmap(imageBitmapNew.element)

                            binding.nameET.setText(uName)
                            binding.cNameET.setText(uCName)
                            binding.mobileET.setText(uMobile)
                            binding.webNameET.setText(uWebName)

                            // Here closing saves the four fields just like the done button, unlike
                            // the close button in showProfileDialog, which only dismisses.
                            binding.closeDialog.setOnClickListener {
                                editor.putInt("eventSize", 1)
                                editor.apply()
                                editor.putString("U_NAME", binding.nameET.text.toString())
                                editor.apply()
                                editor.putString("U_CNAME", binding.cNameET.text.toString())
                                editor.apply()
                                editor.putString("U_MOBILE", binding.mobileET.text.toString())
                                editor.apply()
                                editor.putString("U_WEBNAME", binding.webNameET.text.toString())
                                editor.apply()
                                alertDialog.dismiss()
                                editor.commit()
                            }
                            // Switches the dialog into square crop mode with mDone as its confirm
                            // button; pDone stays hidden.
                            binding.plusLinear.setOnClickListener {
                                binding.plusLinear.visibility = View.GONE
                                binding.avatarIV.visibility = View.GONE
                                binding.cardAvatar.visibility = View.GONE

                                binding.cropImageView.visibility = View.VISIBLE
                                binding.mDone.visibility = View.VISIBLE
                                binding.pDone.visibility = View.GONE
                                binding.myImage.visibility = View.GONE
                                binding.myLinear.visibility = View.GONE
                                binding.cropImageView.setCustomRatio(1, 1)
                            }

                            binding.mDone.setOnClickListener(AvatarCropListener(binding, this@CreateCardFragment))
                            binding.avatarIV.setOnClickListener(AvatarCropListener(this@CreateCardFragment, binding))
                            // Crop mode again, but confirmed through pDone instead of mDone.
                            binding.cardRemove.setOnClickListener {
                                binding.cropImageView.visibility = View.VISIBLE
                                binding.pDone.visibility = View.VISIBLE
                                binding.mDone.visibility = View.GONE
                                binding.myImage.visibility = View.GONE
                                binding.myLinear.visibility = View.GONE
                                binding.cropImageView.setCustomRatio(1, 1)
                            }

                            binding.cardAvatar.setOnClickListener {
                                binding.cropImageView.visibility = View.VISIBLE
                                binding.mDone.visibility = View.VISIBLE
                                binding.myImage.visibility = View.GONE
                                binding.cardAvatar.visibility = View.GONE
                                binding.avatarIV.visibility = View.GONE
                                binding.pDone.visibility = View.GONE
                                binding.myLinear.visibility = View.GONE
                                binding.cropImageView.setCustomRatio(1, 1)

                            }


                            // The way back out of crop mode: the crop view and both confirm
                            // buttons are hidden.
                            binding.myImage.setOnClickListener {
                                binding.plusLinear.visibility = View.GONE
                                binding.cardAvatar.visibility = View.VISIBLE
                                binding.cardRemove.visibility = View.VISIBLE
                                binding.avatarIV.visibility = View.VISIBLE

                                binding.cropImageView.visibility = View.GONE
                                binding.pDone.visibility = View.GONE
                                binding.mDone.visibility = View.GONE
                            }


                            // Identical in effect to the close handler above: both mark eventSize
                            // and store the current text of the four fields.
                            binding.pDone.setOnClickListener {
                                editor.putInt("eventSize", 1)
                                editor.apply()

                                editor.putString("U_NAME", binding.nameET.text.toString())
                                editor.apply()
                                editor.putString("U_CNAME", binding.cNameET.text.toString())
                                editor.apply()
                                editor.putString("U_MOBILE", binding.mobileET.text.toString())
                                editor.apply()
                                editor.putString("U_WEBNAME", binding.webNameET.text.toString())
                                editor.apply()
                                alertDialog.dismiss()
                                editor.commit()
                            }
                        }
                    }
                }
            }
            else{
                showProfileDialog(0)
            }
        }
    }

    /**
     * check 1 prefills the form from preferences and loads the last profile image; check 0 leaves
     * it blank and hands the close button to DialogClickListener. Any other value gets neither,
     * with a close button that only dismisses. The done button always saves the fields and then
     * runs CardSubmitListener.
     */
    fun showProfileDialog(check:Int){
        val sharedPreference = requireContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        val editor = sharedPreference.edit()

        val builder = AlertDialog.Builder(requireContext())
        val profileLayoutBinding = CreateCardBinding.inflate(layoutInflater)
        builder.setView(profileLayoutBinding.root)
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        dialog.show()
        if(check==1) {
            val uName: String? =requireContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString("U_NAME","")
            val uCName: String? =requireContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString("U_CNAME","")
            val uMobile: String? =requireContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString("U_MOBILE","")
            val uWebName: String? =requireContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString("U_WEBNAME","")
            profileLayoutBinding.mobileET.setText(uMobile)
            profileLayoutBinding.nameET.setText(uName)
            profileLayoutBinding.webNameET.setText(uWebName)
            profileLayoutBinding.cNameET.setText(uCName)

            val profileList = AppUtils.listProfileFiles(requireContext())
            println("profileList$profileList")
            // The newest profile image is shown and becomes the form's avatar; with none saved yet
            // the avatar stays empty.
            if (profileList.isNotEmpty()) CoroutineScope(Dispatchers.IO).launch {
                // Called first, in the same coroutine as the decode below; this scope is not tied
                // to the fragment, so the work keeps running if the dialog or view goes away.
                AvatarLoadCoroutine(profileList, this@CreateCardFragment, profileLayoutBinding, dialog).invoke()
                val imageBitmapNew = BitmapFactory.decodeFile("${profileList[profileList.lastIndex]}")
                withContext (Dispatchers.Main){
                    // A failed decode leaves whatever avatar the form already shows.
                    if(imageBitmapNew!= null) {
                        profileLayoutBinding.avatarIV.setImageBitmap(imageBitmapNew)
                    }
                }
            }
        }
        // The default close only dismisses, saving nothing; for check 0 the next line replaces
        // this listener, since a view keeps one click listener.
        profileLayoutBinding.closeDialog.setOnClickListener {
            dialog.dismiss()
        }
        // Closing the first-run dialog leaves the card maker and asks again next time.
        if (check == 0) profileLayoutBinding.closeDialog.setOnClickListener(DialogClickListener(0, editor, this, dialog))
        profileLayoutBinding.plusLinear.setOnClickListener(AvatarCropListener(this, profileLayoutBinding))
        profileLayoutBinding.mDone.setOnClickListener(AvatarCropListener(profileLayoutBinding, this))
        profileLayoutBinding.cropImageView.setOnClickListener(CardEditClickListener(profileLayoutBinding, 1))

        profileLayoutBinding.cardRemove.setOnClickListener{
            profileLayoutBinding.cropImageView.visibility = View.VISIBLE
            profileLayoutBinding.pDone.visibility = View.VISIBLE
            profileLayoutBinding.mDone.visibility = View.GONE
            profileLayoutBinding.myImage.visibility = View.GONE
            profileLayoutBinding.myLinear.visibility = View.GONE
            profileLayoutBinding.cropImageView.setCustomRatio(1, 1)
        }

        profileLayoutBinding.cardAvatar.setOnClickListener{
            profileLayoutBinding.cropImageView.visibility = View.VISIBLE
            profileLayoutBinding.mDone.visibility = View.VISIBLE
            profileLayoutBinding.myImage.visibility = View.GONE
            profileLayoutBinding.cardAvatar.visibility = View.GONE
            profileLayoutBinding.avatarIV.visibility = View.GONE
            profileLayoutBinding.pDone.visibility = View.GONE
            profileLayoutBinding.myLinear.visibility = View.GONE
            profileLayoutBinding.cropImageView.setCustomRatio(1, 1)

        }

        // Opens crop mode like cardAvatar but leaves the avatar image and cardAvatar visible.
        profileLayoutBinding.avatarIV.setOnClickListener{
            profileLayoutBinding.cropImageView.visibility = View.VISIBLE
            profileLayoutBinding.mDone.visibility = View.VISIBLE
            profileLayoutBinding.myImage.visibility = View.GONE
            profileLayoutBinding.myLinear.visibility = View.GONE
            profileLayoutBinding.pDone.visibility = View.GONE
            profileLayoutBinding.cropImageView.setCustomRatio(1, 1)
        }

        profileLayoutBinding.myImage.setOnClickListener{
            profileLayoutBinding.plusLinear.visibility = View.GONE
            profileLayoutBinding.cardAvatar.visibility = View.VISIBLE
            profileLayoutBinding.cardRemove.visibility = View.VISIBLE
            profileLayoutBinding.avatarIV.visibility = View.VISIBLE

            profileLayoutBinding.cropImageView.visibility = View.GONE
            profileLayoutBinding.pDone.visibility = View.GONE
            profileLayoutBinding.mDone.visibility = View.GONE
        }

        // Order matters: the fields are stored and the dialog dismissed before CardSubmitListener
        // runs, so preferences already hold the new values when it starts.
        profileLayoutBinding.pDone.setOnClickListener{
            editor.putInt("eventSize", 1)
            editor.apply()

            editor.putString("U_NAME", profileLayoutBinding.nameET.text.toString())
            editor.apply()
            editor.putString("U_CNAME", profileLayoutBinding.cNameET.text.toString())
            editor.apply()
            editor.putString("U_MOBILE", profileLayoutBinding.mobileET.text.toString())
            editor.apply()

            editor.putString("U_WEBNAME", profileLayoutBinding.webNameET.text.toString())
            editor.apply()

            dialog.dismiss()
            editor.commit()
            // The cropped avatar is saved to /Profile and the designs are rebuilt with the profile.
            CardSubmitListener(this, profileLayoutBinding, editor, dialog, 0).onClick(it)
        }
    }

    /**
     * Inflates with the fragment's layoutInflater; the native ad frame is filled only when
     * RewardedAdManager.enabled, otherwise it is hidden so it takes no space.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCreateCardBinding.inflate(layoutInflater, container, false)
        val activity = requireActivity()

        if(RewardedAdManager.enabled) {
            val nativeAdContainer = binding.indexNativeAdFrame
            AdsHandler.loadNativeAd(activity,nativeAdContainer)
        }
        else{
            binding.indexNativeAdFrame.visibility = View.GONE
        }
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model is keyed to this fragment, so it survives configuration changes but not
        // removal of the fragment.
        val viewModel = ViewModelProvider(this, ViewModelFactory(CationRepository(), 1))[CategoryViewModel::class.java]
        // Observed with the view's lifecycle, so updates stop once the view is destroyed and a
        // recreated view registers a fresh observer.
        viewModel.loadCategories(filePath).observe(viewLifecycleOwner, CardLiveDataObserver(1, UiUpdateHandler(this, 2)))
        println("backgroundList$backgroundList")
        // Called here rather than in onCreate because the saved-profile path launches on
        // viewLifecycleOwner, which exists only once the view is created.
        loadProfiles()
        val viewPager = binding.photoViewPager
        val nextButton = binding.arrowRight
        val previousButton = binding.arrowLeft
        val delay = 100L
        // Runs once, 100 ms after this call, on the pager's UI thread.
        viewPager.postDelayed(PagerScroller(viewPager,28), delay)
        viewPager.registerOnPageChangeCallback(ArrowVisibilityCallback(previousButton, viewPager, nextButton))
        // One listener class told apart by code: 0 right arrow, 1 left arrow, 2 share, 3 myImage.
        binding.arrowRight.setOnClickListener(CardPagerClickListener(this,0))
        binding.arrowLeft.setOnClickListener(CardPagerClickListener(this,1))
        binding.share.setOnClickListener(CardPagerClickListener(this,2))
        binding.myImage.setOnClickListener(CardPagerClickListener(this,3))
        super.onViewCreated(view, savedInstanceState)
    }
}
