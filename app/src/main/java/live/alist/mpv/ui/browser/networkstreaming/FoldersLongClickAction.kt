/*
 * Zero-argument callback that passes its stored folder to onItemLongClick each time it is invoked.
 */
package live.alist.mpv.ui.browser.networkstreaming

import live.alist.mpv.domain.network.NetworkFile

/**
 * 项目长按操作
 */
internal class FoldersLongClickAction(
    private val onItemLongClick: (NetworkFile) -> Unit,
    private val folder: NetworkFile
) : () -> Unit {
    override fun invoke() {
        onItemLongClick(folder)
    }
}
