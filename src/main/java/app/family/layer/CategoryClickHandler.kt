/*
 * Handles a category click: it takes a position and a category name (a Uri in the default branch),
 * writes them into a Bundle and navigates from the host fragment to a destination chosen by kind.
 * The kind field also picks the host fragment class and how an ad is tied to the navigation. Kinds
 * 3 to 8 and the default branch wrap the navigation in a NavAction that goes through the
 * interstitial holder when RewardedAdManager.enabled is set. Kind 2 uses
 * RewardedAdManager.runWithAd, kind 9 navigates with no ad, and kinds 0 and 1 navigate first and
 * then show an in-house ad. The Bundle is changed in place, so whoever built the handler sees the
 * added keys.
 */
package app.family.layer

import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ads2.NavAction
import app.ads2.RewardedAdManager
import app.inhouse.InHouseAdHelper
import app.util.AppUtils
import app.ads.AdsHandler
import app.navigation.NavActionRunnable
import com.google.firebase.analytics.FirebaseAnalytics
import com.talvinex.shyari.R
import com.talvinex.shyari.ui.welmeRa.WelmeRaAllCatFragment
import com.talvinex.shyari.ui.fragments.DailyGreetingsFragment
import com.talvinex.shyari.ui.fragments.EventsFragment
import com.talvinex.shyari.ui.fragments.FestivalsFragment
import com.talvinex.shyari.ui.fragments.TopCategoriesFragment
import com.talvinex.shyari.ui.fragments.TrendingFragment
import com.talvinex.shyari.ui.fragments.VideoCategoryFragment
import com.talvinex.shyari.ui.fragments.WeekDaysFragment
import com.talvinex.shyari.videoStatus.VideoViewAllFragment
import com.sm.family.pelratec.fragments.FamilyLayerHomeFragment
import com.sm.family.pelratec.fragments.FamilyLayerMainFragment
import kotlin.jvm.internal.Ref

public class CategoryClickHandler : (Any?, Any?) -> Any {

    /**
     * Selects the branch in invoke; values 0 to 9 have their own branch and any other value falls
     * to the video-player branch.
     */
    val kind: Int

    /**
     * A Bundle for most kinds, but a Ref.ObjectRef whose element is a Bundle for kinds 0 and 1; a
     * wrong shape throws ClassCastException in invoke.
     */
    val fragBundle: Any

    /**
     * Host fragment, cast in each branch to the one fragment class that kind expects.
     */
    val context: Fragment

    /**
     * Always produces kind 1, so invoke treats catBundle as a reference to a Bundle and the host
     * as FamilyLayerMainFragment.
     */
    public constructor(familyLayerMainFragment: FamilyLayerMainFragment, catBundle: Ref.ObjectRef<*>) {

        this.kind = 1

        this.fragBundle = catBundle

        this.context = familyLayerMainFragment
    }

    /**
     * General form: the caller must pair kind with a matching fragBundle shape and host fragment
     * class.
     */
    public constructor(fragBundle: Any, context: Fragment, kind: Int) {

        this.kind = kind

        this.fragBundle = fragBundle

        this.context = context
    }

    /**
     * p1 must be an Int (the cast throws otherwise) and is read only by kinds 0 and 1; p2 must be
     * a String, or a Uri for the default branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {

        val catName = p2

        val position: Int = p1 as Int

        when (kind) {
             // Only branch that navigates straight away with no ad step.
             9 -> {

                 val bundle = fragBundle as Bundle

                 bundle.putString("catName", catName as String)

                 (context as WeekDaysFragment).findNavController().navigate(R.id.dailyMotivesFragment, bundle)
            }

            8 -> {

                val bundle = fragBundle as Bundle

                bundle.putString("catName", catName as String)

                (context as VideoCategoryFragment).apply {

                    findNavController().run {

                        val activity = requireActivity()

                        val action = NavAction(this, R.id.videoStatusFragment,bundle)

                        // With ads enabled, the interstitial holder is given the action to run;
                        // otherwise the action runs at once with false.
                        if (RewardedAdManager.enabled) {
                            val interstitialHolder = AdsHandler.interstitialHolder
                            interstitialHolder?.show(action, activity)
                        } else
                            action.invoke(false)
                    }
                }

            }

            7 -> {

                val bundle = fragBundle as Bundle

                bundle.putString("catName", catName as String)

               (context as TrendingFragment).apply {

                   findNavController().run {

                       val activity = requireActivity()

                       val action = NavAction(this, R.id.trendingFullScreenFragment,bundle)

                       // Same ad gating as kind 8, with the trending full-screen destination.
                       if (RewardedAdManager.enabled) {
                           val interstitialHolder = AdsHandler.interstitialHolder
                           interstitialHolder?.show(action, activity)
                       } else
                           action.invoke(false)
                   }
               }


            }

            6 -> {

                val bundle = fragBundle as Bundle

                bundle.putString("catName", catName as String)

                (context as TopCategoriesFragment).apply {

                    findNavController().run {

                        val activity = requireActivity()

                        val action = NavAction(this, R.id.topCategoriesFullScreenFragment,bundle)

                        // Same ad gating as kind 8, with the top-categories full-screen
                        // destination.
                        if (RewardedAdManager.enabled) {
                            val interstitialHolder = AdsHandler.interstitialHolder
                            interstitialHolder?.show(action, activity)
                        } else
                            action.invoke(false)
                    }
                }

            }

            5 -> {

                val bundle = fragBundle as Bundle

                bundle.putString("catName", catName as String)

               (context as FestivalsFragment).apply {

                   findNavController().run {

                       val activity = requireActivity()

                       val action = NavAction(this, R.id.festivalsShortFragment,bundle)

                       // Same ad gating as kind 8, with the festivals destination.
                       if (RewardedAdManager.enabled) {
                           val interstitialHolder = AdsHandler.interstitialHolder
                           interstitialHolder?.show(action, activity)
                       } else
                           action.invoke(false)
                   }
               }


            }

            4 -> {

                val bundle = fragBundle as Bundle

                bundle.putString("catName", catName as String)

               (context as EventsFragment).apply {

                   findNavController().run {

                       val activity = requireActivity()

                       val action = NavAction(this, R.id.eventsShortFragment,bundle)

                       // Same ad gating as kind 8, with the events destination.
                       if (RewardedAdManager.enabled) {
                           val interstitialHolder = AdsHandler.interstitialHolder
                           interstitialHolder?.show(action, activity)
                       } else
                           action.invoke(false)
                   }
               }



            }

            3 -> {

                val bundle = fragBundle as Bundle

                bundle.putString("catName", catName as String)

               (context as DailyGreetingsFragment).apply {

                   findNavController().run {

                       val activity = requireActivity()

                       val action = NavAction(this, R.id.dailyGreetingFullViewFragment,bundle)

                       // Same ad gating as kind 8, with the daily-greeting full view destination.
                       if (RewardedAdManager.enabled) {
                           val interstitialHolder = AdsHandler.interstitialHolder
                           interstitialHolder?.show(action, activity)
                       } else
                           action.invoke(false)
                   }

               }





            }

            2 -> {

                val bundle = fragBundle as Bundle

                bundle.putString("catName", catName as String)

               (context as WelmeRaAllCatFragment).apply {

                   val navController = findNavController()

                   val activity = requireActivity()

                   // Unlike kinds 3 to 8, the navigation is wrapped in a NavActionRunnable and
                   // handed to runWithAd, which decides when it runs.
                   val action = NavActionRunnable(R.id.dualCategoriesFragment, navController, bundle, 7)
                   RewardedAdManager.runWithAd(activity, action)

               }

            }

            0 -> {

                // Writes into the Bundle held by the reference, so the caller's reference sees
                // position, catName and path after the click.
                val bundleRef = fragBundle as Ref.ObjectRef<*>

                (bundleRef.element as Bundle).putInt("polisiton_of_frameCAt", position)

                (bundleRef.element as Bundle).putString("catName", catName as String)

                // The path comes from the home fragment, unlike kind 1, which always writes an
                // empty path.
                val fragment = context as FamilyLayerHomeFragment

                (bundleRef.element as Bundle).putString("path", fragment.path)

                val navController = fragment.findNavController()

                val activity = fragment.requireActivity()

                // Navigation happens before the in-house ad is requested, so the ad shows over the
                // new screen.
                navController.navigate(R.id.superviewCategoriesFragment, bundleRef.element as Bundle)

                AppUtils.adsBridge.showAd(activity, InHouseAdHelper(14))

            }

            1 -> {

                 // Checks early that p2 is a String and smart-casts catName for the putString
                 // below.
                 catName as String

                 val fragment = context as FamilyLayerMainFragment

                 Toast.makeText(fragment.requireContext(), "pos =" + position, Toast.LENGTH_SHORT).show()

                 // As kind 0: the see-all screen reads catName and path; these groups come from
                 // the base address ("").
                 val bundleRef = fragBundle as Ref.ObjectRef<*>

                 (bundleRef.element as Bundle).putInt("polisiton_of_frameCAt", position)

                 (bundleRef.element as Bundle).putString("catName", catName)

                 (bundleRef.element as Bundle).putString("path", "")

                 // println writes to standard output, not to the Android log.
                 println("catNameFrame".plus(catName))

                 println("catNameFramePosition".plus(position))

                 val navController = fragment.findNavController()

                 val activity = fragment.requireActivity()

                 navController.navigate(R.id.frameAllCategoriesFragment, bundleRef.element as Bundle)

                 AppUtils.adsBridge.showAd(activity, InHouseAdHelper(14))
            }

             else -> {

                 // Default branch: p2 must be a Uri and the host a VideoViewAllFragment.
                 val uri = catName as Uri

                 val bundle = fragBundle as Bundle

                 bundle.putString("video_status", "video_status_button")

                 val fragment = context as VideoViewAllFragment

                 val firebaseAnalytics: FirebaseAnalytics = fragment.firebaseAnalytics

                 // The event is logged before videoUrl is added, so it carries the video_status
                 // key but not the URL.
                 firebaseAnalytics.logEvent("video_status_button", bundle)

                 bundle.putString("videoUrl", uri.toString())

                 fragment.findNavController().run {

                     val activity = fragment.requireActivity()

                     val action = NavAction(this, R.id.videoViewAllPlayerFragment,bundle)

                     if (RewardedAdManager.enabled) {
                         val interstitialHolder = AdsHandler.interstitialHolder
                         interstitialHolder?.show(action, activity)
                     } else
                         action.invoke(false)
                 }
            }
        }

        // Every branch ends here, so the handler always returns Unit.
        return Unit
    }
}
