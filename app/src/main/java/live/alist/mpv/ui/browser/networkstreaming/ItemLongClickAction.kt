/*
 * Zero-argument callback that passes its stored item to onItemLongClick each time it is invoked.
 */
package live.alist.mpv.ui.browser.networkstreaming

import live.alist.mpv.domain.network.NetworkFile

/**
 * 项目长按操作
 */
internal class ItemLongClickAction(
    private val onItemLongClick: (NetworkFile) -> Unit,
    private val item: NetworkFile
) : () -> Unit {
    override fun invoke() {
        onItemLongClick(item)
    }
}
