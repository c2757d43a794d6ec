package app.layer

import app.ads.webview.ApiService
import com.sm.family.pelratec.model.Template
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits once per call. A failed request or cast throws out of the flow.
 */
suspend fun LayerFrameFlow(getRepository: ApiService, wishTs: String, any: FlowCollector<List<Template>>) {
    val response = (getRepository.getService() as WishLayerApi).getWishLayers(wishTs)

        any.emit(response.layerFrameData)

}
