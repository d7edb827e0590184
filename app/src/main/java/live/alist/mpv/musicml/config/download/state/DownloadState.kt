package live.alist.mpv.musicml.config.download.state

/**
 * What a running download reports: progress (percent, bytes and speed in bytes per second), a
 * pause, success, or an error with its message.
 */
sealed class DownloadState {
    data class InProgress(
        val progress: Float,
        val downloadedBytes: Long,
        val totalBytes: Long,
        val speedBps: Long,
    ) : DownloadState()

    data object Paused : DownloadState()

    data object Success : DownloadState()

    data class Error(val message: String, val throwable: Throwable? = null) : DownloadState()
}
