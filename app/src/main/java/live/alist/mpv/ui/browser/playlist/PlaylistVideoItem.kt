/*
 * Turns a stored playlist entry into a PlaylistVideoItem whose Video the browser and player can
 * use. from picks the URI scheme, derives the folder for local files only, and converts
 * timestamps; size and formatted size stay empty.
 */
package live.alist.mpv.ui.browser.playlist

import android.net.Uri
import java.io.File
import live.alist.mpv.database.entities.PlaylistItemEntity
import live.alist.mpv.domain.media.model.Video

/**
 * A playlist entry with the [Video] it plays: a local path becomes a file URI, a URL stays as is.
 */
data class PlaylistVideoItem(
    val playlistItem: PlaylistItemEntity,
    val video: Video,
) {
    companion object {
        fun from(item: PlaylistItemEntity): PlaylistVideoItem {
            // A string with a scheme, such as an http or content URI, is kept; a bare path like
            // /storage/x/a.mkv has none and becomes a file URI.
            val uri = Uri.parse(item.filePath).takeIf { !it.scheme.isNullOrEmpty() } ?: Uri.fromFile(File(item.filePath))
            val isLocal = uri.scheme == "file"
            val video = Video(
                id = item.id.toLong(),
                title = item.fileName,
                displayName = item.fileName,
                path = item.filePath,
                uri = uri,
                bucketId = if (isLocal) File(item.filePath).parent.orEmpty() else "",
                bucketDisplayName = item.groupTitle.orEmpty(),
                size = 0L,
                sizeFormatted = "",
                dateModified = item.addedAt / 1000,
                dateAdded = item.addedAt / 1000,
                mimeType = "video/*",
                source = if (isLocal) "local" else "url",
            )
            return PlaylistVideoItem(item, video)
        }
    }
}
