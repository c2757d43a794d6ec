package app.layer

import app.ads.webview.ApiService
import com.sm.family.pelratec.model.FrameTemplate
import kotlinx.coroutines.flow.FlowCollector

suspend fun FrameTemplateListFlow(getRepository: ApiService, wishTs: String, it: Int, any: FlowCollector<List<FrameTemplate>>) {
    val response = (getRepository.getService() as WishLayerApi).getWishLayers(wishTs)

        // it must index an existing layerFrameData entry. Otherwise indexing throws and nothing is
        // emitted.
        any.emit(response.layerFrameData[it].frameTemplateList)

}
