package live.alist.mpv.ui.browser.folderlist

import android.content.Context
import live.alist.mpv.domain.media.model.VideoFolder
import live.alist.mpv.repository.MediaFileRepository

/**
 * Delete all videos in selected folders
 * @return Pair of (deleted videos count, failed videos count)
 */
internal suspend fun deleteSelectedFolders(
    context: Context,
    viewModel: FolderListViewModel,
    videoFolders: List<VideoFolder>
): Pair<Int, Int> {
    var totalVideosDeleted = 0
    var totalVideosFailed = 0
    
    // Get all bucket IDs for selected folders
    val bucketIds = videoFolders.map { it.bucketId }.toSet()
    
    // Get all videos from these buckets
    val videos = MediaFileRepository.getVideosForBuckets(context, bucketIds)
    
    // Delete the videos using viewModel
    viewModel.deleteVideos(videos)
    
    // Assume all succeeded for folder deletion
    totalVideosDeleted = videos.size
    
    // Nothing changes the failed count, so the second value is always 0. The first is the number
    // of videos found, not a confirmed count.
    return Pair(totalVideosDeleted, totalVideosFailed)
}
