/*
 * Robolectric tests of the photo source dialog from MraidActionHandler. An ActivityResultRegistry
 * answers every gallery or camera launch itself, so each choice completes at once inside the
 * click.
 */
package ads.mraid

import android.app.Dialog
import android.net.Uri
import android.widget.TextView
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import com.talvinex.shyari.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PhotoSourceDialogTest {
    /** Gallery and camera are devices: the registry answers each launch with what the test hands it. */
    private class DeviceRegistry(val answer: Any) : ActivityResultRegistry() {
        /**
         * Launch inputs in order: the MIME type for picking, the target Uri for the camera.
         */
        val inputs = ArrayList<Any?>()
        override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
            inputs.add(input)
            // The dialog's result callback runs before performClick returns; answer must match the
            // contract's output type, a Uri for picking and a Boolean for taking.
            dispatchResult(requestCode, answer)
        }
    }

    private fun open(registry: ActivityResultRegistry, picked: MutableList<Any>): Dialog {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Each result the dialog passes on is appended to picked.
        MraidActionHandler(13).showDialog(activity, registry) { picked.add(it) }
        // The newest dialog is the one showDialog just opened.
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun choosingAnExistingPhotoHandsItsUriOnAndCloses() {
        val photo = Uri.parse("content://media/external/images/media/7")
        val registry = DeviceRegistry(photo)
        val picked = ArrayList<Any>()
        val dialog = open(registry, picked)

        dialog.findViewById<TextView>(R.id.tvChooseExisting).performClick()

        // Picking asks for any image type.
        assertEquals(listOf("image/*"), registry.inputs)
        assertEquals(listOf<Any>(photo), picked)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aNewPhotoIsTakenIntoTheAppsFilesThroughItsProvider() {
        // true answers the camera launch as a photo that was written.
        val registry = DeviceRegistry(true)
        val picked = ArrayList<Any>()
        val dialog = open(registry, picked)

        dialog.findViewById<TextView>(R.id.tvAddNew).performClick()

        // single fails unless exactly one launch happened; its input is where the camera writes.
        val target = registry.inputs.single() as Uri
        assertEquals("com.talvinex.shyari.provider", target.authority)
        // The dialog hands on the target Uri, not the Boolean result.
        assertEquals(listOf<Any>(target), picked)
        assertFalse(dialog.isShowing)
    }
}
