/*
 * Handles a tap on one of a screen's category buttons. The listener's type picks a content kind,
 * and the category name is written into the given bundle. An analytics event named after that kind
 * is logged with the bundle, and the app then navigates to a preview, posters or quotes
 * destination carrying the same bundle. Navigation is wrapped in a NavAction, which either runs at
 * once with false or is handed to StorageUtils.showInterstitial with the activity when
 * RewardedAdManager.enabled is set. The bundle is the constructor's own instance, not a copy, so
 * every key written here stays in it for later clicks and for whoever passed it.
 */
package app.preview

import android.os.Bundle
import android.view.View
import app.ads2.NavAction
import app.ads2.RewardedAdManager
import androidx.navigation.fragment.NavHostFragment
import app.util.StorageUtils
import com.talvinex.shyari.R
import com.talvinex.shyari.ui.fragments.ButtonsFragment

/**
 * One instance serves one button: types 0 to 5 select card, gif, frame, sticker, wallpaper and
 * poster, and any other value falls through to quotes.
 */
class ButtonsClickListener(val bundle: Bundle, val fragment: ButtonsFragment, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {

            // 0: card
            0 -> {
                // Types 0 to 4 all share previewFragment as their destination, so contentType and
                // the kind-named key are what set their bundles apart.
                bundle.putString("contentType", "card")
                bundle.putString("catName", fragment.catName)
                // The category name is stored twice, under catName and under a key named after the
                // kind, and both travel with the logged event.
                bundle.putString("card", fragment.catName)
                fragment.firebaseAnalytics.logEvent("card", bundle)

                // findNavController and requireActivity throw if the fragment is not attached, so
                // a click that arrives after detach fails here before any navigation.
                val navController = NavHostFragment.findNavController(fragment)
                val activity = fragment.requireActivity()
                val navAction = NavAction(navController, R.id.previewFragment, bundle)
                // With ads enabled, navigation waits on the interstitial flow; otherwise it runs
                // immediately.
                if (RewardedAdManager.enabled) {
                    StorageUtils.showInterstitial(navAction, activity)
                } else {
                    navAction.invoke(false)
                }
            }

            // 1: gif
            1 -> {
                bundle.putString("contentType", "gif")
                bundle.putString("catName", fragment.catName)
                bundle.putString("gif", fragment.catName)
                fragment.firebaseAnalytics.logEvent("gif", bundle)

                val navController = NavHostFragment.findNavController(fragment)
                val activity = fragment.requireActivity()
                val navAction = NavAction(navController, R.id.previewFragment, bundle)
                if (RewardedAdManager.enabled) {
                    StorageUtils.showInterstitial(navAction, activity)
                } else {
                    navAction.invoke(false)
                }
            }

            // 2: frame
            2 -> {
                bundle.putString("contentType", "frame")
                bundle.putString("catName", fragment.catName)
                bundle.putString("frame", fragment.catName)
                fragment.firebaseAnalytics.logEvent("frame", bundle)

                val navController = NavHostFragment.findNavController(fragment)
                val activity = fragment.requireActivity()
                val navAction = NavAction(navController, R.id.previewFragment, bundle)
                if (RewardedAdManager.enabled) {
                    StorageUtils.showInterstitial(navAction, activity)
                } else {
                    navAction.invoke(false)
                }
            }

            // 3: sticker
            3 -> {
                bundle.putString("contentType", "sticker")
                bundle.putString("catName", fragment.catName)
                bundle.putString("sticker", fragment.catName)
                fragment.firebaseAnalytics.logEvent("sticker", bundle)

                val navController = NavHostFragment.findNavController(fragment)
                val activity = fragment.requireActivity()
                val navAction = NavAction(navController, R.id.previewFragment, bundle)
                if (RewardedAdManager.enabled) {
                    StorageUtils.showInterstitial(navAction, activity)
                } else {
                    navAction.invoke(false)
                }
            }

            // 4: wallpaper
            4 -> {
                bundle.putString("contentType", "wallpaper")
                bundle.putString("catName", fragment.catName)
                bundle.putString("wallpaper", fragment.catName)
                fragment.firebaseAnalytics.logEvent("wallpaper", bundle)

                val navController = NavHostFragment.findNavController(fragment)
                val activity = fragment.requireActivity()
                val navAction = NavAction(navController, R.id.previewFragment, bundle)
                if (RewardedAdManager.enabled) {
                    StorageUtils.showInterstitial(navAction, activity)
                } else {
                    navAction.invoke(false)
                }
            }

            // 5: poster
            5 -> {
                // Unlike types 0 to 4, no contentType is written here, so a value left in this
                // bundle by earlier use stays in it.
                bundle.putString("catName", fragment.catName)
                bundle.putString("poster", fragment.catName)
                fragment.firebaseAnalytics.logEvent("poster", bundle)

                val navController = NavHostFragment.findNavController(fragment)
                val activity = fragment.requireActivity()
                val navAction = NavAction(navController, R.id.postersFragment, bundle)
                if (RewardedAdManager.enabled) {
                    StorageUtils.showInterstitial(navAction, activity)
                } else {
                    navAction.invoke(false)
                }
            }

            // any other type: quotes
            else -> {
                // Fallback for every other type, negatives included; like the poster branch, it
                // sets no contentType, and it goes to quotesFragment.
                bundle.putString("catName", fragment.catName)
                bundle.putString("quotes", fragment.catName)
                fragment.firebaseAnalytics.logEvent("quotes", bundle)

                val navController = NavHostFragment.findNavController(fragment)
                val activity = fragment.requireActivity()
                val navAction = NavAction(navController, R.id.quotesFragment, bundle)
                if (RewardedAdManager.enabled) {
                    StorageUtils.showInterstitial(navAction, activity)
                } else {
                    navAction.invoke(false)
                }
            }
        }
    }

}
