/*
 * Click listener that finishes the given activity on any click, whichever view fired it.
 */
package app.listeners

import android.app.Activity
import android.view.View

/** The saved-frames screen's back bar (kind 1): leaves the screen. */
class ClickHandler(private val activity: Activity, kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
