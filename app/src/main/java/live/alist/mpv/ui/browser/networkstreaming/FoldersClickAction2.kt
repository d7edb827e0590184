/*
 * Zero-argument callback that hands its stored folder to onFolderClick each time it is invoked.
 */
package live.alist.mpv.ui.browser.networkstreaming

import live.alist.mpv.domain.network.NetworkFile

/**
 * 文件夹点击操作
 */
internal class FoldersClickAction2(
    private val onFolderClick: (NetworkFile) -> Unit,
    private val folder: NetworkFile
) : () -> Unit {
    override fun invoke() {
        onFolderClick(folder)
    }
}
