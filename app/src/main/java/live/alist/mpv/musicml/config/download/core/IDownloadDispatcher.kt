/*
 * Receives per-download progress and status updates keyed by downloadId; both methods default
 * isSendNotice to true.
 */
package live.alist.mpv.musicml.config.download.core

import live.alist.mpv.musicml.localdata.enums.DownloadStatus

interface IDownloadDispatcher {

    fun onProgress(
        downloadId: Long,
        progress: Float,
        downloadedBytes: Long,
        totalBytes: Long,
        speedBps: Long,
        isSendNotice: Boolean = true
    )

    /**
     * finalPath and error default to null, so callers pass only what the new status needs.
     */
    fun onStateChanged(
        downloadId: Long,
        status: DownloadStatus,
        finalPath: String? = null,
        error: String? = null,
        isSendNotice: Boolean = true
    )
}
