/*
 * Back-navigation click listener; target must be an Activity, or the cast throws
 * ClassCastException.
 */
package shared

import android.app.Activity
import android.view.View

/**
 * kind 17: the toolbar's navigation icon goes back.
 */
class ClickDispatcher(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        (target as Activity).onBackPressed()
    }
}
