/*
 * Zero-argument callback that passes its stored file to onItemLongClick each time it is invoked.
 */
package live.alist.mpv.ui.browser.networkstreaming

import live.alist.mpv.domain.network.NetworkFile

/**
 * 项目长按操作
 */
internal class FilesLongClickAction4(
    private val onItemLongClick: (NetworkFile) -> Unit,
    private val file: NetworkFile
) : () -> Unit {
    override fun invoke() {
        onItemLongClick(file)
    }
}
