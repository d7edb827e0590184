/*
 * Turns an index into a key by applying the key function to the file at that position.
 */
package live.alist.mpv.ui.browser.networkstreaming

import live.alist.mpv.domain.network.NetworkFile

class FileItemsKey(
    private val key: Function1<NetworkFile, Any>,
    private val items: List<NetworkFile>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items[index])
}
