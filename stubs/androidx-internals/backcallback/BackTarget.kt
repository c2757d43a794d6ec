// Stand-in for androidx.activity's OnBackPressedCallback side of its Api33 back callback.
package backcallback

fun interface BackTarget {
    fun onBack()
}
