package live.alist.mpv.musicml.config.download.core

import androidx.work.WorkManager
import kotlinx.coroutines.launch
import live.alist.mpv.musicml.common.utils.CoroutineScopeUtils
import live.alist.mpv.musicml.config.download.notification.NotificationController
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.enums.DownloadStatus

/**
 * Runs the download tasks through WorkManager and writes their progress and state into
 * xy_download.
 */
class DownloadDispatcherImpl(
    private val db: DatabaseClient,
    private val workManager: WorkManager,
    private val config: DownloaderConfig,
    private val notificationController: NotificationController,
) : IDownloadDispatcher {
    private val scope = CoroutineScopeUtils.getDefault("DownloadDispatcher")

    override fun onProgress(
        downloadId: Long,
        progress: Float,
        downloadedBytes: Long,
        totalBytes: Long,
        speedBps: Long,
        isSendNotice: Boolean
    ) {
        scope.launch {
            db.downloadDao.updateProgress(downloadId, progress, downloadedBytes, totalBytes, System.currentTimeMillis())
        }
    }

    override fun onStateChanged(
        downloadId: Long,
        status: DownloadStatus,
        finalPath: String?,
        error: String?,
        isSendNotice: Boolean
    ) {
        scope.launch {
            val now = System.currentTimeMillis()
            when {
                status == DownloadStatus.COMPLETED && finalPath != null ->
                    db.downloadDao.updateOnSuccess(downloadId, status, finalPath, now)
                status == DownloadStatus.FAILED ->
                    db.downloadDao.updateOnError(downloadId, status, error, now)
                else -> db.downloadDao.updateStatus(downloadId, status)
            }
        }
    }
}
