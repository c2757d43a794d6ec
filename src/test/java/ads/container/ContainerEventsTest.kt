/*
 * Feeds one ImageView.create message through MessageDispatcher into an AdContainer and checks the
 * layout size of the view it created.
 */
package ads.container

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The ad container's controller messages, as its handlers take them. */
@RunWith(RobolectricTestRunner::class)
class ContainerEventsTest {

    @Test
    fun anImageViewWhoseFileIsMissingIsAddedAtItsGivenSize() {
        val context = RuntimeEnvironment.getApplication()
        val container = AdContainer(context)
        val data = JSONObject().put("id", 7).put("x", 10).put("y", 20).put("width", 40).put("height", 30)
            .put("dpi", true).put("filepath", File(context.filesDir, "missing.png").path)
        // The filepath names a file the test never writes, so the size can only come from width
        // and height.
        MessageDispatcher(container, 6).handle(AdContainerEvent(0, JsonStore(data), "ImageView.create"))
        val params = container.imageViews[7]!!.layoutParams
        // Robolectric's default density is mdpi, a scale of 1, so 40 and 30 hold whether or not
        // dpi scales them.
        assertEquals(40, params.width)
        assertEquals(30, params.height)
    }
}
