package live.alist.mpv.utils.permission

import android.content.Context
import live.alist.mpv.domain.media.model.Video

// ---------------- deleteVideos ----------------
// Skips system requests and deletes directly.
internal suspend fun deleteVideosBody(
    videos: List<Video>,
    context: Context,
): Pair<Int, Int> = PermissionUtils.StorageOps.deleteVideosDirectly(videos)
