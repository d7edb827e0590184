package live.alist.mpv.ui.browser.networkstreaming

import live.alist.mpv.domain.network.NetworkFile

internal class NetworkBrowserItemsIndexedContentType(
    val items: List<List<NetworkFile>>
) : Function1<Int, Any?> {
    /**
     * items[index] is read only so an out-of-range index throws.
     */
    override fun invoke(index: Int): Any? {
        // All rows share the default (null) content type
        items[index]
        return null
    }
}
