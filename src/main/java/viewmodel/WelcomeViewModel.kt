/*
 * Holds three replaying shared flows that screens collect. Each loader builds a flow object from
 * the ApiService, an address and, for group-level loads, a position, and hands it the flow to
 * fill.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import app.ads.webview.ApiService
import app.layer.FrameTemplateFlow
import app.layer.FrameTemplateListFlow
import app.layer.LayerFrameFlow
import com.sm.family.pelratec.model.FrameTemplate
import com.sm.family.pelratec.model.Template
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The family frames' data: the frame groups of a layer address (frameGroups), the frames of one group
 * (frames) and the editor's template list (templates). Each load reads the address again and emits once.
 */
class WelcomeViewModel(private val repository: ApiService) : ViewModel() {
    /**
     * With replay = 1, a collector that starts after a load still gets the newest list; unlike
     * StateFlow, an equal list emitted again is still delivered.
     */
    val frameGroups = MutableSharedFlow<List<Template>>(replay = 1)
    val frames = MutableSharedFlow<List<FrameTemplate>>(replay = 1)
    val templates = MutableSharedFlow<List<FrameTemplate>>(replay = 1)

    suspend fun loadWelcome(path: String) = LayerFrameFlow(repository, path, frameGroups)

    suspend fun loadSeeAllItems(position: Int, path: String) = FrameTemplateFlow(repository, path, position, frames)

    suspend fun loadTemplates(position: Int, path: String) = FrameTemplateListFlow(repository, path, position, templates)
}
