/*
 * Wraps the WishLayerApi, but returns it as Any, so callers must cast it back.
 */
package app.ads.webview

import app.layer.WishLayerApi

/**
 * The family frames' repository: holds the WishLayerApi the flows read.
 */
class ApiService(private val service: WishLayerApi) {
    fun getService(): Any = service
}
