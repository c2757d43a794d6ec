/*
 * Starts a camera capture into a new file under the app's files directory, named with the current
 * time in milliseconds. The file is exposed through a FileProvider URI whose authority is the
 * package name plus ".provider". The TakePicture result goes to UriDispatcher with the callback
 * and that URI, and the chooser dialog is dismissed.
 */
package app.drarino

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultRegistry
import androidx.core.content.FileProvider
import androidx.activity.result.contract.ActivityResultContracts
import app.dispatch.UriDispatcher
import ads.mraid.MraidActionHandler
import java.io.File

class CameraCaptureListener(val storage: MraidActionHandler, val appContext: Context, val launcher: ActivityResultRegistry, val dialog:Dialog, val callback: (Uri) -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        val file = File(appContext.filesDir, "photo_${System.currentTimeMillis()}.jpg")
        val uri = FileProvider.getUriForFile(appContext, appContext.packageName + ".provider", file)
        launcher.register("",
            ActivityResultContracts.TakePicture(),
            UriDispatcher(6,callback,uri)
        ).launch(uri)

        dialog.dismiss()
    }
}
