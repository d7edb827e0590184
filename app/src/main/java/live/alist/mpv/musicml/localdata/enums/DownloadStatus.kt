/*
 * The states a download task moves through; XyDownload.status starts at QUEUED.
 */
package live.alist.mpv.musicml.localdata.enums

enum class DownloadStatus {
    QUEUED,
    DOWNLOADING,
    PAUSED,
    COMPLETED,
    FAILED,
    CANCEL,
}
