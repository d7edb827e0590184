/*
 * Deletes each video's local file by path and returns a pair of deleted and failed counts. A
 * success also clears the path's recently-played and playback-state records. A single
 * library-change notification follows only if at least one file was removed.
 */
package live.alist.mpv.utils.permission

import android.util.Log
import java.io.File
import live.alist.mpv.domain.media.model.Video
import live.alist.mpv.utils.history.RecentlyPlayedOps
import live.alist.mpv.utils.media.MediaLibraryEvents
import live.alist.mpv.utils.media.PlaybackStateOps

// ---------------- Direct deletes (no system prompts) ----------------
internal suspend fun deleteVideosDirectlyBody(videos: List<Video>): Pair<Int, Int> {
    var deleted = 0
    var failed = 0
    videos.forEach { video ->
        try {
            val file = File(video.path)
            // A file that no longer exists counts as failed here, unlike the file fallback in the
            // scoped batch delete.
            if (file.exists() && file.delete()) {
                deleted++
                RecentlyPlayedOps.onVideoDeleted(video.path)
                PlaybackStateOps.onVideoDeleted(video.path)
                Log.d("StorageOps", "✓ Deleted: ${video.displayName}")
            } else {
                failed++
                Log.w("StorageOps", "✗ Failed to delete: ${video.displayName}")
            }
        } catch (e: Exception) {
            // An exception only fails this one video, and the loop goes on with the rest.
            failed++
            Log.e("StorageOps", "✗ Error deleting ${video.displayName}", e)
        }
    }
    if (deleted > 0) MediaLibraryEvents.notifyChanged()
    return deleted to failed
}
