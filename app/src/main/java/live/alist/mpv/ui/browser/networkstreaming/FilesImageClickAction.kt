/*
 * Zero-argument callback bound to one file and its image list. Calling it passes both to
 * onImageClick, but only when isImage is true; otherwise it does nothing.
 */
package live.alist.mpv.ui.browser.networkstreaming

import live.alist.mpv.domain.network.NetworkFile

/**
 * 图片点击操作
 */
internal class FilesImageClickAction(
    private val isImage: Boolean,
    private val onImageClick: (NetworkFile, List<NetworkFile>) -> Unit,
    private val file: NetworkFile,
    private val images: List<NetworkFile>
) : () -> Unit {
    override fun invoke() {
        if (isImage) onImageClick(file, images)
    }
}
