// Stand-in for an SDK request factory merged into app.share2.ImageSharer: makes a session for a
// request. Nothing in the app asks it for one.
package app.image

interface ImageRequestFactory {
    fun createRequest(param: ImageRequest): OmidSessionHolder
}
