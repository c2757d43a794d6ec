/*
 * Reacts to focus changes by casting the stored target according to type: 0 drives the soft
 * keyboard for a SearchFragment's search view, 1 re-applies a ToggleController's checked state,
 * and any other value updates a FocusStateHandler. The target must match the type, or the cast
 * throws ClassCastException.
 */
package app.search

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.talvinex.shyari.search.SearchFragment
import widget.ToggleController
import widget.FocusStateHandler

class FocusChangeListener(
    private val target: Any, // Dynamic target (based on type)
    private val type: Int // Type of behavior (e.g., SearchFragment, ToggleController, etc.)
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (type) {
            0 -> { // Handle SearchFragment
                val fragment = target as SearchFragment
                if (hasFocus) {
                    // Show keyboard
                    val imm = fragment.binding.searchView.context
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(v, InputMethodManager.SHOW_FORCED)
                } else {
                    // Hide keyboard
                    val imm = fragment.binding.searchView.context
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // The keyboard is hidden through the search view's window token, whichever
                    // view lost focus.
                    imm.hideSoftInputFromWindow(fragment.binding.searchView.windowToken, 0)
                }
            }
            1 -> { // Handle ToggleController
                val toggleController = target as ToggleController
                toggleController.setChecked(toggleController.isChecked)
            }

            else -> { // Handle FocusStateHandler
                val handler = target as FocusStateHandler
                // Focus is stored before refresh() is called. On losing focus, the handler is also
                // unchecked and its pending flag is cleared.
                handler.hasFocus = hasFocus
                handler.refresh()
                if (!hasFocus) {
                    handler.setChecked(false)
                    handler.pending = false
                }
            }
        }
    }
}
