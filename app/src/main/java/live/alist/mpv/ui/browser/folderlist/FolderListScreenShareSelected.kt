/*
 * Collects the bucket ids of the selected folders, fetches the videos in those buckets from
 * MediaFileRepository and hands them to MediaUtils to share. Nothing is shared when no video is
 * found.
 */
package live.alist.mpv.ui.browser.folderlist

import android.content.Context
import live.alist.mpv.domain.media.model.VideoFolder
import live.alist.mpv.repository.MediaFileRepository
import live.alist.mpv.ui.browser.selection.SelectionManager
import live.alist.mpv.utils.media.MediaUtils

internal suspend fun shareSelectedVideos(
    selectionManager: SelectionManager<VideoFolder, String>,
    context: Context
) {
    val selectedItems = selectionManager.getSelectedItems()
    val selectedFolderBucketIds = selectedItems.map { it.bucketId }.toSet()
    val allMediaFiles = MediaFileRepository.getVideosForBuckets(context, selectedFolderBucketIds)

    if (allMediaFiles.isNotEmpty()) {
        MediaUtils.shareVideos(context, allMediaFiles)
    }
}
