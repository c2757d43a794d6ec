package app.layer

import app.ads.webview.ApiService
import com.sm.family.pelratec.model.FrameTemplate
import kotlinx.coroutines.flow.FlowCollector

suspend fun FrameTemplateListFlow(repository: ApiService, path: String, catPosition: Int, collector: FlowCollector<List<FrameTemplate>>) {
    val response = (repository.getService() as WishLayerApi).getWishLayers(path)

        // catPosition must index an existing layerFrameData entry. Otherwise indexing throws and nothing is
        // emitted.
        collector.emit(response.layerFrameData[catPosition].frameTemplateList)

}
