package live.alist.mpv.ui.browser.networkstreaming

import live.alist.mpv.domain.network.NetworkFile

/**
 * List item key: passes the index and the item at that index to [key].
 */
class NetworkBrowserItemKey(
    private val key: (Int, NetworkFile) -> Any,
    private val items: List<NetworkFile>,
) : (Int) -> Any {
    /**
     * The index must lie within items; key receives both the index and the item at it.
     */
    override fun invoke(index: Int): Any {
        val item = items[index]
        return key(index, item)
    }
}
