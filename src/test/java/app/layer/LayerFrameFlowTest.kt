/*
 * Checks LayerFrameFlow, which takes an ApiService, a string argument and the FlowCollector it
 * emits into, against the content server. With an empty string it reads the layer JSON at the base
 * URL and emits templates whose image paths are full server URLs. With "null", for which the
 * server has no JSON, the request fails with an HttpException that escapes the flow. Each test
 * collects only the first emission inside runBlocking.
 */
package app.layer

import app.ads.webview.ApiService
import app.api.ApiClient
import com.sm.family.pelratec.model.Template
import content.Content
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class LayerFrameFlowTest {
    /**
     * Built anew before each test, after the server has started.
     */
    private lateinit var repository: ApiService

    @Before
    fun start() {
        Content.start()
        // As ServiceFactory(0) builds it.
        repository = ApiService(
            Retrofit.Builder().baseUrl(ApiClient.BASE_URL).addConverterFactory(GsonConverterFactory.create())
                .build().create(WishLayerApi::class.java)
        )
    }

    @Test
    fun theFamilyHomeReadsTheLayerJsonAtTheBaseUrl() {
        // The flow builder passes its own collector as this, so LayerFrameFlow emits straight into
        // the flow and first returns its first list.
        val templates = runBlocking { flow<List<Template>> { LayerFrameFlow(repository, "", this) }.first() }

        assertEquals("Parents", templates[0].catName)
        assertEquals(Content.start() + "family/parents/forground.png", templates[0].frameTemplateList[0].forground)
    }

    @Test(expected = HttpException::class)
    fun aMissingLayerJsonThrowsOutOfTheFlow() {
        runBlocking { flow<List<Template>> { LayerFrameFlow(repository, "null", this) }.first() }
    }
}
