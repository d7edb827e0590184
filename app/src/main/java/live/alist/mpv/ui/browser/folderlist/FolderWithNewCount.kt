/*
 * Pairs a folder with its count of new videos, which defaults to zero.
 */
package live.alist.mpv.ui.browser.folderlist

import live.alist.mpv.domain.media.model.VideoFolder

data class FolderWithNewCount(
    val folder: VideoFolder,
    val newVideoCount: Int = 0,
)
