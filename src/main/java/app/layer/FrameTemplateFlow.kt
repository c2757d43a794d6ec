package app.layer

import app.ads.webview.ApiService
import com.sm.family.pelratec.model.FrameTemplate
import kotlinx.coroutines.flow.FlowCollector

suspend fun FrameTemplateFlow(repository: ApiService, path: String, catPosition: Int, collector: FlowCollector<List<FrameTemplate>>) {
    val response = (repository.getService() as WishLayerApi).getWishLayers(path)

        // catPosition must index an existing layerFrameData entry. Otherwise indexing throws before any
        // emit.
        collector.emit(response.layerFrameData[catPosition].frameTemplateList)

}
