/*
 * Passes each row index and its row of files to the key function and returns its result.
 */
package live.alist.mpv.ui.browser.networkstreaming

import live.alist.mpv.domain.network.NetworkFile

internal class NetworkBrowserItemsIndexedKey(
    val key: Function2<Int, List<NetworkFile>, Any>,
    val items: List<List<NetworkFile>>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}
