/*
 * Looks up the folder at an index and returns the content-type function's result for it.
 */
package live.alist.mpv.ui.browser.networkstreaming

import live.alist.mpv.domain.network.NetworkFile

class FolderItemsContentType(
    private val contentType: Function1<NetworkFile, Any?>,
    private val items: List<NetworkFile>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
