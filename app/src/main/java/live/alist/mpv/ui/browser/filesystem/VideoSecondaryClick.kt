/*
 * Passes the bound file's Video to the video callback, with the same effect as VideoClickHandler
 * on invoke.
 */
package live.alist.mpv.ui.browser.filesystem

import live.alist.mpv.domain.browser.FileSystemItem
import live.alist.mpv.domain.media.model.Video

internal class VideoSecondaryClick(
    private val onVideoClick: (Video) -> Unit,
    private val videoFile: FileSystemItem.VideoFile,
) : () -> Unit {
    override fun invoke() {
        onVideoClick.invoke(videoFile.video)
    }
}
