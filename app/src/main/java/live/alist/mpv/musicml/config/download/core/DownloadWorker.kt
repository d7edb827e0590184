/*
 * Runs one queued download inside WorkManager. It loads the task row, resolves the server address
 * of the task's connection and builds a ConnectionDownloadFactory with the current proxy settings.
 * It then collects the download core's state flow, turning each state into a dispatcher callback.
 * The core checks a status callback that reads the row on each call, which is how pause, cancel
 * and delete reach a running download. The finally block always calls onWorkEnded, so the
 * dispatcher frees the slot on every way out, early returns and exceptions included.
 */
package live.alist.mpv.musicml.config.download.core

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.io.File
import live.alist.mpv.musicml.common.exception.CancelDownloadException
import live.alist.mpv.musicml.config.download.state.DownloadState
import live.alist.mpv.musicml.config.proxy.ProxyConfigServer
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.enums.DownloadStatus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The WorkManager worker of one download task (input [KEY_DOWNLOAD_ID]): downloads it from the
 * server of its connection through the download core and reports each state to the dispatcher.
 * It takes its parts from Koin, so WorkManager's default factory can make it.
 */
class DownloadWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params), KoinComponent {
    private val db: DatabaseClient by inject()
    private val dispatcher: DownloadDispatcherImpl by inject()
    private val downloadCore: IDownloadCore by inject()
    private val proxyConfigServer: ProxyConfigServer by inject()

    override suspend fun doWork(): Result {
        // -1 is returned when the input has no id, and selectById then finds no row.
        val id = inputData.getLong(KEY_DOWNLOAD_ID, -1L)
        try {
            val task = db.downloadDao.selectById(id) ?: return Result.failure()
            // A task paused or cancelled between queueing and start ends here without downloading.
            if (task.status != DownloadStatus.QUEUED) return Result.success()
            val address = task.connectionId?.let { db.connectionConfigDao.selectById(it) }?.address
            if (address == null) {
                dispatcher.onStateChanged(id, DownloadStatus.FAILED, error = "no connection for the task")
                return Result.failure()
            }
            dispatcher.onStateChanged(id, DownloadStatus.DOWNLOADING)
            val factory = ConnectionDownloadFactory(address, proxyConfigServer.proxyConfig.value)
            try {
                // A row that no longer exists reads as CANCEL, so a deleted task stops.
                downloadCore.download(factory, { db.downloadDao.getStatusById(id) ?: DownloadStatus.CANCEL }, task)
                    .collect { state ->
                        when (state) {
                            is DownloadState.InProgress -> dispatcher.onProgress(
                                id, state.progress, state.downloadedBytes, state.totalBytes, state.speedBps
                            )
                            DownloadState.Paused -> dispatcher.onStateChanged(id, DownloadStatus.PAUSED)
                            DownloadState.Success -> dispatcher.onStateChanged(
                                id, DownloadStatus.COMPLETED, finalPath = File(task.filePath, task.fileName).absolutePath
                            )
                            is DownloadState.Error -> dispatcher.onStateChanged(id, DownloadStatus.FAILED, error = state.message)
                        }
                    }
            } catch (e: CancelDownloadException) {
                // The temp file is removed only on cancel; after a pause it stays in place.
                File(task.tempFilePath).delete()
                dispatcher.onStateChanged(id, DownloadStatus.CANCEL)
            }
            return Result.success()
        } finally {
            dispatcher.onWorkEnded(id)
        }
    }

    companion object {
        const val KEY_DOWNLOAD_ID = "downloadId"
    }
}
