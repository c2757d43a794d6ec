/*
 * Acts as a two-argument function whose behaviour is picked by kind and whose fixed state sits in
 * captured. Kinds 0 to 2 react to a chosen frame template or storage image by applying layers,
 * opening an image picker, or navigating to the frame list. Kind 3 and every other kind search a
 * CharSequence from a start index and return a pair of index and match length, or null when
 * nothing matches.
 */
package app.family.layer

import app.ads.AdsHandler
import android.content.Intent
import android.provider.MediaStore
import com.google.firebase.storage.StorageReference
import com.talvinex.shyari.R
import com.talvinex.shyari.ui.welmeRa.WelmeRaEditFragment
import com.talvinex.shyari.ui.welmeRa.WelmeRaListFragment
import com.sm.family.pelratec.fragments.PreviewFragment
import com.sm.family.pelratec.fragments.SeeAllFragment
import com.sm.family.pelratec.model.FrameTemplate
import androidx.navigation.fragment.NavHostFragment
import app.ads2.RewardedAdManager

class FrameLambda(val captured: Any, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> PreviewFragment.applyFrameLayers(captured as PreviewFragment, p1 as Int, p2 as FrameTemplate)
            1 -> {
                val fragment = captured as SeeAllFragment
                val tpl = p2 as FrameTemplate
                // The template's URLs are stored on the fragment before the picker launches; this
                // kind returns Unit.
                fragment.backgroundUrl = tpl.background
                fragment.foregroundUrl = tpl.forground
                val intent = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                fragment.pickImageLauncher.launch(intent)
            }
            2 -> {
                val fragment = captured as WelmeRaListFragment
                val imgRef = p2 as StorageReference
                // The image reference goes into a static field on WelmeRaEditFragment before
                // navigation starts, whether or not an ad is shown first.
                WelmeRaEditFragment.imageRef = imgRef
                val nav = NavHostFragment.findNavController(fragment)
                val activity = fragment.requireActivity()
                val navigateToFrameList: (Boolean) -> Unit = {
                    nav.navigate(R.id.frameList)
                }
                if (RewardedAdManager.enabled) {
                    AdsHandler.showAd(activity) { _, shown -> navigateToFrameList(shown) }
                } else navigateToFrameList(false)
                Unit
            }
            3 -> {
                // Finds the first char from captured at or after start and reports a match length
                // of 1. Example: "a,b;c" with [',', ';'] from start 2 gives (3, 1); no hit gives
                // null.
                val str = p1 as CharSequence
                val start = p2 as Int
                val chars = captured as CharArray
                str.indexOfAny(chars, start, ignoreCase = false).let {
                    if (it < 0) null else kotlin.Pair(it, 1)
                }
            }
            else -> {
                val str = p1 as CharSequence
                val start = p2 as Int
                val strings = captured as List<String>
                // Finds the first of the delimiters at or after start, as (index, delimiter)
                val found: kotlin.Pair<Int, String>? = if (strings.size == 1) {
                    // A single delimiter is searched with indexOf directly.
                    val string = strings.single()
                    val index = str.indexOf(string, start, ignoreCase = false)
                    if (index < 0) null else kotlin.Pair(index, string)
                } else {
                    var match: kotlin.Pair<Int, String>? = null
                    // Every position from start, clamped to 0, up to and including the end is
                    // tried, and at one position the first delimiter in list order wins. Example:
                    // ["ab", "a"] on "xab" from 0 gives (1, 2), while ["a", "ab"] gives (1, 1). An
                    // empty delimiter matches at the first position tried, with length 0.
                    for (index in start.coerceAtLeast(0)..str.length) {
                        val matching = strings.firstOrNull {
                            it.regionMatches(0, str, index, it.length, ignoreCase = false)
                        }
                        if (matching != null) {
                            match = kotlin.Pair(index, matching)
                            break
                        }
                    }
                    match
                }
                // The delimiter text is replaced by its length, so callers get index and length.
                found?.let { kotlin.Pair(it.first, it.second.length) }
            }
        }
    }
}
