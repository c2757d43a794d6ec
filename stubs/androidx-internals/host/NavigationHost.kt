// Stand-in for the host a back callback hands the back press to (androidx.activity's
// OnBackPressedDispatcher owner).
package host

fun interface NavigationHost {
    fun onBackPressed()
}
