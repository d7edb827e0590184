/*
 * Binds one video file to a video callback; invoking it passes the file's wrapped Video, not the
 * file item.
 */
package live.alist.mpv.ui.browser.filesystem

import live.alist.mpv.domain.browser.FileSystemItem
import live.alist.mpv.domain.media.model.Video

internal class VideoClickHandler(
    private val onVideoClick: (Video) -> Unit,
    private val videoFile: FileSystemItem.VideoFile,
) : () -> Unit {
    override fun invoke() {
        onVideoClick.invoke(videoFile.video)
    }
}
