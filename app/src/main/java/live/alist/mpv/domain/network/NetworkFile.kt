package live.alist.mpv.domain.network

/**
 * A file or folder listed on a network share. path is relative to the connection's root;
 * lastModified is in epoch milliseconds and mimeType is null when unknown.
 */
data class NetworkFile(
    val name: String,
    val path: String,
    val isDirectory: Boolean,
    val size: Long = 0L,
    val lastModified: Long = 0L,
    val mimeType: String? = null,
)
