/*
 * Inflates the card maker layout and finds each of its views once, when the binding is
 * constructed. The properties then return those same objects for the binding's whole life.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.viewpager2.widget.ViewPager2
import com.talvinex.shyari.R

/**
 * The card maker (layout fragment_create_card): the designs pager with its arrows and buttons.
 */
class FragmentCreateCardBinding private constructor(val root: View) {
    val indexNativeAdFrame: FrameLayout = root.findViewById(R.id.indexNativeAdFrame)
    val photoViewPager: ViewPager2 = root.findViewById(R.id.photoViewPager)
    val progressBar: ProgressBar = root.findViewById(R.id.progressBar)
    val arrowLeft: ImageView = root.findViewById(R.id.arrowLeft)
    val arrowRight: ImageView = root.findViewById(R.id.arrowRight)
    val share: Button = root.findViewById(R.id.share)
    val myImage: Button = root.findViewById(R.id.myImage)

    /**
     * Returns photoViewPager itself, so an adapter or page set through viewPager is the one
     * photoViewPager shows.
     */
    val viewPager: ViewPager2 get() = photoViewPager

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCreateCardBinding =
            FragmentCreateCardBinding(inflater.inflate(R.layout.fragment_create_card, parent, attachToParent))
    }
}
