package live.alist.mpv.ui.browser.networkstreaming

import live.alist.mpv.domain.network.NetworkFile

/**
 * List item content type: every item shares the same (null) content type.
 */
class NetworkBrowserItemContentType(
    private val items: List<NetworkFile>,
) : (Int) -> Any? {
    /**
     * Every row returns null, so all rows share one content type for reuse.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
