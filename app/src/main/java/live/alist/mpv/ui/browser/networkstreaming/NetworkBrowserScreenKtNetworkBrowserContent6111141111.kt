/*
 * Captures an image-click callback, one item, an image list and an isImage flag, and forwards item
 * and list on invoke.
 */
package live.alist.mpv.ui.browser.networkstreaming

import live.alist.mpv.domain.network.NetworkFile

internal class ImageClickAction1(internal val isImage: Boolean, internal val onImageClick: (NetworkFile, List<NetworkFile>) -> Unit, internal val item: NetworkFile, internal val images: List<NetworkFile>) : Function0<Unit> {
    fun click() {
        // When isImage is false, the action does nothing and the callback is never called.
        if (isImage) {
            onImageClick.invoke(item, images)
        }
    }

    override fun invoke() { click() }
}
