/*
 * Binds one video file to a long-click callback that receives the file's video value rather than
 * the file.
 */
package live.alist.mpv.ui.browser.filesystem

import live.alist.mpv.domain.browser.FileSystemItem

internal class VideoLongClickAction1(
    val onVideoLongClick: (Any?) -> Unit,
    val videoFile: FileSystemItem.VideoFile,
) : () -> Unit {

    fun perform() {
        onVideoLongClick(videoFile.video)
    }

    override fun invoke() {
        perform()
    }
}
