/*
 * Gathers the videos in every selected folder's bucket and plays them: a single video goes through
 * the shared helper, several go to the player activity as one playlist.
 */
package live.alist.mpv.ui.browser.folderlist

import android.content.Context
import android.content.Intent
import live.alist.mpv.domain.media.model.VideoFolder
import live.alist.mpv.repository.MediaFileRepository
import live.alist.mpv.ui.browser.selection.SelectionManager
import live.alist.mpv.ui.player.PlayerActivity
import live.alist.mpv.utils.media.MediaUtils

/**
 * Play all videos in the selected folders in a single playlist
 */
internal suspend fun playSelectedFolders(
    selectionManager: SelectionManager<VideoFolder, String>,
    context: Context
) {
    // Collected into a set, so duplicate bucket IDs are requested only once.
    val bucketIds = selectionManager.getSelectedItems().map { it.bucketId }.toSet()
    
    val allVideos = MediaFileRepository.getVideosForBuckets(context, bucketIds)

    if (allVideos.isNotEmpty()) {
        if (allVideos.size == 1) {
            MediaUtils.playFile(allVideos.first(), context)
        } else {
            val intent = Intent(Intent.ACTION_VIEW, allVideos.first().uri).apply {
                setClass(context, PlayerActivity::class.java)
                putExtra("internal_launch", true)
                putParcelableArrayListExtra("playlist", ArrayList(allVideos.map { it.uri }))
                // Index 0 matches the first video's URI, which is set as the intent data.
                putExtra("playlist_index", 0)
                putExtra("launch_source", "playlist")
            }
            context.startActivity(intent)
        }
        // The selection is cleared only after a launch; if no videos are found, it stays as it
        // was.
        selectionManager.clear()
    }
}
