/*
 * Shows one alert dialog with two buttons. Both dismiss it, and only the positive one leaves the
 * app for the system settings screen.
 */
package helpers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.talvinex.shyari.R

object PermissionSettings {
    /** Asks the user to allow a permission that was denied for good, and offers the app's settings. */
    @JvmStatic
    fun showSettingsDialog(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.family_settings_title)
            .setMessage(R.string.family_settings_message)
            .setPositiveButton(R.string.family_settings_open) { dialog, _ ->
                dialog.cancel()
                // The package URI built from the app's own package name opens the settings screen
                // on this app's details page.
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                )
            }
            .setNegativeButton(R.string.family_cancel) { dialog, _ -> dialog.cancel() }
            .show()
    }
}
