/*
 * Click listener that navigates the fragment's NavController to welmeRaAllCatFragment.
 */
package navigation

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.talvinex.shyari.R

/**
 * kind 2: the home's dual photo frame entry opens the dual frame categories.
 */
class NavigationClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    /**
     * findNavController throws IllegalStateException if the fragment is not hosted in a navigation
     * graph.
     */
    override fun onClick(v: View?) = fragment.findNavController().navigate(R.id.welmeRaAllCatFragment)
}
