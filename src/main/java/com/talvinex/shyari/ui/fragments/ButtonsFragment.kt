/*
 * Shows a screen of seven buttons for one category, with a rewarded ad placed in its ad layout and
 * the category name as the action bar title. Each button gets its own ButtonsClickListener built
 * from the same Bundle instance, this fragment and a distinct index from 0 to 6.
 */
package com.talvinex.shyari.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ads2.RewardedAdManager
import app.databinding.CreateCardBinding
import app.preview.ButtonsClickListener
import com.google.firebase.analytics.FirebaseAnalytics

class ButtonsFragment : Fragment() {

    private lateinit var binding: CreateCardBinding
    lateinit var firebaseAnalytics: FirebaseAnalytics

    var catName:String=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments or the key is missing, toString() on the null result gives the text "null",
        // and that text becomes the title.
        catName = arguments?.getString("catName").toString()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CreateCardBinding.inflate(layoutInflater, container, false)
        RewardedAdManager.showAdInLayout(requireActivity(), binding.adLayout)
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        // All seven listeners get this one Bundle, so anything one listener puts into it is still
        // there for the others.
        val bundle = Bundle()

        // The last argument selects which option the listener opens
        binding.firstButton.setOnClickListener(ButtonsClickListener(bundle,this,0))
        binding.secondButton.setOnClickListener(ButtonsClickListener(bundle,this,1))
        binding.thirdButton.setOnClickListener(ButtonsClickListener(bundle,this,2))
        binding.fourthButton.setOnClickListener(ButtonsClickListener(bundle,this,3))
        binding.fifthButton.setOnClickListener(ButtonsClickListener(bundle,this,4))
        binding.sixthButton.setOnClickListener(ButtonsClickListener(bundle,this,5))
        binding.seventhButton.setOnClickListener(ButtonsClickListener(bundle,this,6))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as AppCompatActivity).supportActionBar!!.title = catName
        super.onViewCreated(view, savedInstanceState)
    }

}
