package live.alist.mpv.domain.media.model

/**
 * A folder holding videos: a media-store bucket (bucketId) or a directory of the file browser
 * (bucketId = its path). lastModified is epoch seconds, totalDuration milliseconds.
 */
data class VideoFolder(
    val bucketId: String,
    val name: String,
    val path: String,
    val videoCount: Int,
    val totalSize: Long = 0L,
    val totalDuration: Long = 0L,
    val lastModified: Long = 0L,
)
