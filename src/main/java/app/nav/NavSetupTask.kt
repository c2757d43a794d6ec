/*
 * Runs one deferred action, chosen by kind, against target and returns its result, so one class
 * can serve as a zero-argument function for many call sites. Kinds 1 to 4 and 9 look up view
 * models from an activity, fragment or back stack entry store. Kind 10 builds and restores a
 * navigation controller for a NavHostFragment. The other kinds add an observer, clear a field,
 * return a store or target, show an ad or build a deep link. Each call casts target by kind, so a
 * target of the wrong type fails with ClassCastException, and the task keeps no state beyond
 * target and kind.
 */
package app.nav

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.i_2
import androidx.lifecycle.ViewModelStoreOwner
import navhost.NavHostFragment
import androidx.navigation.NavDeepLink
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import navinternals.EntryStateDeque
import navinternals.GraphInflater
import navinternals.NavBackStackEntryState
import navinternals.NavControllerViewModel
import navinternals.NavHostStateProvider
import navinternals.RestorableNavHostController
import navinternals.SavedStateHandleLazy
import navinternals.SavedStateLists
import navinternals.SavedStateViewModel
import app.ads.AdsHandler
import callbacks.AdCallback
import app.ads2.RewardedAdManager
import viewmodel.CardPhotoViewModel
import viewmodel.PhotoOnCardShareViewModel
import app.viewmodel.QuotesViewModel
import com.talvinex.shyari.photoOnCards.CardPhotoListFragment
import com.talvinex.shyari.photoOnCards.PhotoOnCardShareFragment
import com.talvinex.shyari.ui.fragments.QuotesFragment
import com.talvinex.shyari.ui.fragments.QuotesPreviewFragment

/**
 * kind is matched against 0 to 10; any other value, including negatives, treats target as a String
 * deep link pattern.
 */
class NavSetupTask(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Function0<Any?> {
    // Each kind selects one deferred action bound to target.
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // The same owner supplies the lifecycle and is passed to the observer it receives.
            val owner = target as LifecycleHolder
            owner.lifecycle.addObserver(OwnerObserver(owner))
            Unit
        }
        1 -> {
            // Scoped to the hosting activity, so every fragment of that activity that asks for
            // CardPhotoViewModel gets the same instance; requireActivity throws if the fragment is
            // not attached.
            val activity = (target as CardPhotoListFragment).requireActivity()
            ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory, activity.defaultViewModelCreationExtras)[CardPhotoViewModel::class.java]
        }
        2 -> {
            val activity = (target as PhotoOnCardShareFragment).requireActivity()
            ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory, activity.defaultViewModelCreationExtras)[PhotoOnCardShareViewModel::class.java]
        }
        3 -> {
            // Scoped to the fragment itself, unlike kinds 1 and 2, so the instance lives only as
            // long as this fragment's store; the key is the default key prefix plus the qualified
            // name, the same form ViewModelProvider's class-only get uses.
            val fragment = target as QuotesFragment
            // qualifiedName is null for local and anonymous classes, which ends in
            // IllegalArgumentException instead of a lookup.
            QuotesViewModel::class.qualifiedName?.let {
                ViewModelProvider(
                    fragment.viewModelStore,
                    fragment.defaultViewModelProviderFactory,
                    fragment.defaultViewModelCreationExtras
                ).get("androidx.lifecycle.ViewModelProvider.DefaultKey:$it", QuotesViewModel::class.java)
            } ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
        4 -> {
            // Same lookup as kind 3 but on this fragment's own store, so it gets a QuotesViewModel
            // separate from the one QuotesFragment holds.
            val fragment = target as QuotesPreviewFragment
            QuotesViewModel::class.qualifiedName?.let {
                ViewModelProvider(
                    fragment.viewModelStore,
                    fragment.defaultViewModelProviderFactory,
                    fragment.defaultViewModelCreationExtras
                ).get("androidx.lifecycle.ViewModelProvider.DefaultKey:$it", QuotesViewModel::class.java)
            } ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
        5 -> {
            (target as i_2).m = null
            Unit
        }
        // Returns the owner's store without creating any view model in it.
        6 -> (target as ViewModelStoreOwner).viewModelStore
        // Returns target unchanged, so the task acts as a constant supplier.
        7 -> target
        8 -> {
            // The callback ignores both arguments, so nothing runs when the ad finishes.
            val onDone = AdCallback { _, _ -> }
            // When no rewarded ad is ready the call does nothing and still returns Unit; target is
            // cast to FragmentActivity only in the ready branch.
            if (RewardedAdManager.ready) {
                AdsHandler.showAd(
                    target as FragmentActivity,
                    onDone
                )
            }
            Unit
        }
        9 -> {
            val entry = target as SavedStateHandleLazy
            val backStackEntry = entry.entry
            // Both checks throw IllegalStateException: the first before the entry's saved state
            // registry is attached, the second once its lifecycle is DESTROYED, so the handle can
            // only be reached between those points.
            check(backStackEntry.savedStateRegistryAttached) { "You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state)." }
            check(backStackEntry.lifecycle.currentState != Lifecycle.State.DESTROYED) { "You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed." }
            // ViewModelProvider returns the existing instance for a key, so repeated calls on one
            // entry yield the same SavedStateViewModel and handle.
            val provider = ViewModelProvider(
                backStackEntry.viewModelStore,
                backStackEntry.defaultFactory.value
            )
            (SavedStateViewModel::class.qualifiedName?.let {
                provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:$it",
                    SavedStateViewModel::class.java
                )
            } ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")).handle
        }
        10 -> {
            val fragment = target as NavHostFragment
            // An unattached fragment fails here with a clear message before anything is built.
            val context = fragment.context ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
            val navController = RestorableNavHostController(context)
            val backStackManager = navController.state
            // Moves the controller's lifecycle observer to this fragment, removing it from any
            // previous owner first so it is never registered on two lifecycles.
            if (fragment != backStackManager.lifecycleOwner) {
                val oldOwner = backStackManager.lifecycleOwner
                val observer = backStackManager.lifecycleObserver
                oldOwner?.lifecycle?.removeObserver(observer)
                backStackManager.lifecycleOwner = fragment
                fragment.lifecycle.addObserver(observer)
            }
            val viewModelStore = fragment.viewModelStore
            // The view model is replaced only while the back queue is empty; once a graph has
            // filled it, a different store fails the check.
            if (backStackManager.viewModel != NavControllerViewModel.getInstance(viewModelStore)) {
                check(backStackManager.backQueue.isEmpty()) { "ViewModelStore should be set before setGraph call" }
                backStackManager.viewModel = NavControllerViewModel.getInstance(viewModelStore)
            }
            val requireContext = fragment.requireContext()
            val childFragmentManager = fragment.childFragmentManager
            val factories = backStackManager.navigatorProvider
            // Both navigators use the child fragment manager, so their destinations are placed
            // inside this host.
            factories.addNavigator(DialogFragmentNavigator(requireContext, childFragmentManager))
            val requireContext2 = fragment.requireContext()
            val childFragmentManager2 = fragment.childFragmentManager
            val viewId = fragment.id
            // A fragment id of 0 or -1 gives no usable container id, so a fixed resource id is
            // used instead.
            factories.addNavigator(FragmentNavigator(requireContext2, childFragmentManager2, if (viewId == 0 || viewId == -1) 2131362596 else viewId))
            // Restored state is consumed only once; on first creation it is null and the whole
            // restore block is skipped.
            val restoredState = fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
            if (restoredState != null) {
                restoredState.setClassLoader(context.classLoader)
                // A key that is present but has a null value goes to keyOrValueNotFoundError
                // rather than to null; only an absent key yields null.
                backStackManager.navigatorStateToRestore = if (restoredState.containsKey("android-support-nav:controller:navigatorState")) {
                    restoredState.getBundle("android-support-nav:controller:navigatorState")
                        ?: savedstate.SavedStateErrors.keyOrValueNotFoundError("android-support-nav:controller:navigatorState")
                } else {
                    null
                }
                backStackManager.backStackToRestore = if (restoredState.containsKey("android-support-nav:controller:backStack")) {
                    SavedStateLists.getSavedStateList(restoredState, "android-support-nav:controller:backStack").toTypedArray()
                } else {
                    null
                }
                // Cleared before refilling, so entries left from an earlier pass do not mix with
                // the restored ones.
                backStackManager.backStackStates.clear()
                if (
                    restoredState.containsKey("android-support-nav:controller:backStackDestIds") &&
                    restoredState.containsKey("android-support-nav:controller:backStackIds")
                ) {
                    val ids = restoredState.getIntArray("android-support-nav:controller:backStackDestIds")
                        ?: savedstate.SavedStateErrors.keyOrValueNotFoundError("android-support-nav:controller:backStackDestIds")
                    val arrayList = restoredState.getStringArrayList("android-support-nav:controller:backStackIds")
                        ?: savedstate.SavedStateErrors.keyOrValueNotFoundError("android-support-nav:controller:backStackIds")
                    var index = 0
                    // Destination ids and back stack ids are paired by position: ids [5, 9] with
                    // ["a", ""] store 5 to "a" and 9 to null.
                    for (id in ids) {
                        backStackManager.backStackMap.put(id, arrayList[index].takeIf { it != "" })
                        index++
                    }
                }
                if (restoredState.containsKey("android-support-nav:controller:backStackStates")) {
                    val arrayList = restoredState.getStringArrayList("android-support-nav:controller:backStackStates")
                        ?: savedstate.SavedStateErrors.keyOrValueNotFoundError("android-support-nav:controller:backStackStates")
                    // Only ids whose own key exists are restored; each becomes a deque sized to
                    // its bundle count and filled in saved order.
                    for (id in arrayList) {
                        val key = "android-support-nav:controller:backStackStates:$id"
                        if (restoredState.containsKey(key)) {
                            val bundles = SavedStateLists.getSavedStateList(restoredState, "android-support-nav:controller:backStackStates:$id")
                            val backStack = EntryStateDeque(bundles.size)
                            for (bundle in bundles) {
                                backStack.addLast(NavBackStackEntryState(bundle))
                            }
                            backStackManager.backStackStates.put(id, backStack)
                        }
                    }
                }
                // A missing key reads as not handled.
                val deepLinkHandled = restoredState.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                // Stored true gives true. Stored false makes the second read false too, so the
                // value is null and then false. A missing key gives false, then true, so again
                // null and then false. The result is the stored value, or false when the key is
                // absent.
                navController.deepLinkHandled = (if (!deepLinkHandled && restoredState.getBoolean("android-support-nav:controller:deepLinkHandled", true)) null else deepLinkHandled) ?: false
            }
            // Registered after the restore, so later saves write this controller's state under the
            // same key that was just consumed.
            fragment.savedStateRegistry.registerSavedStateProvider(
                "android-support-nav:fragment:navControllerState",
                NavHostStateProvider(navController, 2)
            )
            // A saved graph id replaces the field before its provider is registered, so a
            // recreated host keeps the graph it had.
            fragment.savedStateRegistry
                .consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                ?.let { fragment.graphId = it.getInt("android-support-nav:fragment:graphId") }
            fragment.savedStateRegistry.registerSavedStateProvider(
                "android-support-nav:fragment:graphId",
                NavHostStateProvider(fragment, 3)
            )
            val graphRepository = navController.graphInflater
            // A nonzero graphId wins; otherwise the graph id and start arguments come from the
            // fragment arguments, and if both ids are zero no graph is set. setGraph runs only
            // after the restore fields above are filled.
            if (fragment.graphId != 0) {
                backStackManager.setGraph(graphRepository.value.inflate(fragment.graphId), null)
            } else {
                val arguments = fragment.arguments
                val legacyGraphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                val legacyStartArgs = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                if (legacyGraphId != 0) {
                    backStackManager.setGraph(graphRepository.value.inflate(legacyGraphId), legacyStartArgs)
                }
            }
            // The controller is returned whether or not a graph was set.
            navController
        }
        else -> NavDeepLink(target as String)
    }
}
