/*
 * Fetches the wish layers for path through the repository's service and emits the whole
 * layerFrameData list to the collector once.
 */
package app.layer

import app.ads.webview.ApiService
import com.sm.family.pelratec.model.Template
import kotlinx.coroutines.flow.FlowCollector

suspend fun LayerFrameFlow(repository: ApiService, path: String, collector: FlowCollector<List<Template>>) {
    val response = (repository.getService() as WishLayerApi).getWishLayers(path)

        collector.emit(response.layerFrameData)

}
