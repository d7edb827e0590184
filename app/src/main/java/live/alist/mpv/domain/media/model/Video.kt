package live.alist.mpv.domain.media.model

import android.net.Uri

/**
 * One video: a row of the device's media store (source "local"), or a remote file played through
 * the streaming proxy (path empty, [networkFilePath] set). Sizes are bytes, durations milliseconds,
 * dates epoch seconds.
 */
data class Video(
    val id: Long,
    val title: String,
    val displayName: String,
    val path: String,
    val uri: Uri,
    val bucketId: String,
    val bucketDisplayName: String,
    val size: Long,
    val sizeFormatted: String,
    val dateModified: Long,
    val dateAdded: Long,
    val mimeType: String,
    val source: String = "local",
    val networkFilePath: String? = null,
    val width: Int = 0,
    val height: Int = 0,
    val fps: Float = 0f,
    val durationFormatted: String = "--",
    val hasEmbeddedSubtitles: Boolean = false,
    val subtitleCodec: String = "",
    val duration: Long = 0L,
)
