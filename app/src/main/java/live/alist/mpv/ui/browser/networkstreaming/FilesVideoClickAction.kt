/*
 * Zero-argument callback holding one file and a video list. Every call passes both, unchanged and
 * unfiltered, to onVideoClick.
 */
package live.alist.mpv.ui.browser.networkstreaming

import live.alist.mpv.domain.network.NetworkFile

/**
 * 视频点击操作
 */
internal class FilesVideoClickAction(
    private val onVideoClick: (NetworkFile, List<NetworkFile>) -> Unit,
    private val file: NetworkFile,
    private val videos: List<NetworkFile>
) : () -> Unit {
    override fun invoke() {
        onVideoClick(file, videos)
    }
}
