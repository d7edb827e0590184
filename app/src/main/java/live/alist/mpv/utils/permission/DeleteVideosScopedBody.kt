/*
 * Deletes a batch of videos, splitting them by URI scheme. Content URIs go through a system delete
 * request on API 30 and above, or through the content resolver below that. All other videos are
 * deleted by file path. Each success clears the recently-played and playback-state records for the
 * path. The call returns a pair of deleted and failed counts and sends one change notification if
 * anything was deleted.
 */
package live.alist.mpv.utils.permission

import android.content.Context
import android.os.Build
import android.util.Log
import java.io.File
import live.alist.mpv.domain.media.model.Video
import live.alist.mpv.utils.history.RecentlyPlayedOps
import live.alist.mpv.utils.media.MediaLibraryEvents
import live.alist.mpv.utils.media.PlaybackStateOps

// ---------------- Batch Delete ----------------
internal suspend fun deleteVideosScopedBody(
    videos: List<Video>,
    context: Context,
): Pair<Int, Int> {
    var deleted = 0
    var failed = 0

    // The two filters split the batch with no overlap, and a URI with no scheme lands in
    // otherVideos. Every video then adds exactly one to either deleted or failed, so the pair
    // always sums to videos.size.
    val contentVideos = videos.filter { it.uri.scheme == android.content.ContentResolver.SCHEME_CONTENT }
    val otherVideos = videos.filter { it.uri.scheme != android.content.ContentResolver.SCHEME_CONTENT }

    // content:// → on API 30+ ask for a system delete request, otherwise delete through the resolver
    if (contentVideos.isNotEmpty()) {
        if (Build.VERSION.SDK_INT >= 30) {
            // The request gives one boolean for the whole batch, so all content videos are counted
            // alike: all deleted or all failed.
            val granted = PermissionUtils.requestDeleteAccess(context, contentVideos.map { it.uri })
            if (!granted) {
                // User cancelled or system denied → report all as failed
                failed += contentVideos.size
                Log.w("StorageOps", "✗ Delete request denied/cancelled for ${contentVideos.size} item(s)")
            } else {
                // System performed deletion for us → count as deleted
                contentVideos.forEach { video ->
                    deleted++
                    RecentlyPlayedOps.onVideoDeleted(video.path)
                    PlaybackStateOps.onVideoDeleted(video.path)
                    Log.d("StorageOps", "✓ Deleted (scoped request): ${video.displayName}")
                }
            }
        } else {
            // Below API 30: try resolver delete directly
            contentVideos.forEach { video ->
                try {
                    // The returned row count decides the outcome, and zero rows counts as a
                    // failure even when no exception is thrown.
                    val rows = context.contentResolver.delete(video.uri, null, null)
                    if (rows > 0) {
                        deleted++
                        RecentlyPlayedOps.onVideoDeleted(video.path)
                        PlaybackStateOps.onVideoDeleted(video.path)
                        Log.d("StorageOps", "✓ Deleted (scoped): ${video.displayName}")
                    } else {
                        failed++
                        Log.w("StorageOps", "✗ Failed to delete (scoped): ${video.displayName}")
                    }
                } catch (e: Exception) {
                    failed++
                    Log.e("StorageOps", "✗ Error deleting (scoped) ${video.displayName}", e)
                }
            }
        }
    }

    // Other schemes → best-effort direct file delete; a missing file counts as deleted
    otherVideos.forEach { video ->
        try {
            val f = File(video.path)
            // A path that is already gone counts as deleted, so its history and playback records
            // are still cleared.
            if (!f.exists() || f.delete()) {
                deleted++
                RecentlyPlayedOps.onVideoDeleted(video.path)
                PlaybackStateOps.onVideoDeleted(video.path)
                Log.d("StorageOps", "✓ Deleted (file fallback): ${video.displayName}")
            } else {
                failed++
                Log.w("StorageOps", "✗ Failed to delete (file fallback): ${video.displayName}")
            }
        } catch (e: Exception) {
            failed++
            Log.e("StorageOps", "✗ Error deleting (file fallback) ${video.displayName}", e)
        }
    }

    // Example: on API 30+, two content videos with a denied request plus one missing file give (1,
    // 2). The notification still fires because deleted is 1.
    if (deleted > 0) MediaLibraryEvents.notifyChanged()
    return deleted to failed
}
