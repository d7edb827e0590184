/*
 * Schedules the download tasks stored in xy_download onto WorkManager and records what the workers
 * report. Every database write and every read or change of the running set happens in coroutines
 * on one scope whose dispatcher runs one of them at a time. Control calls such as enqueue, pause,
 * resume, cancel and delete only change row statuses and then let startQueued fill free slots. A
 * running worker learns of such a change by reading its row's status through the callback it hands
 * to the download core. Each worker reports through onProgress and onStateChanged and, in its
 * finally block, calls onWorkEnded, which frees its slot for the oldest QUEUED task.
 */
package live.alist.mpv.musicml.config.download.core

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import live.alist.mpv.musicml.common.utils.CoroutineScopeUtils
import live.alist.mpv.musicml.config.download.notification.NotificationController
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.download.XyDownload
import live.alist.mpv.musicml.localdata.enums.DownloadStatus
import live.alist.mpv.musicml.localdata.enums.DownloadTypes

/**
 * Runs the download tasks through WorkManager and writes their progress and state into
 * xy_download. At most [DownloaderConfig.maxConcurrentDownloads] tasks run at once; the others
 * wait as QUEUED and start as running ones end.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class DownloadDispatcherImpl(
    private val db: DatabaseClient,
    private val workManager: WorkManager,
    private var config: DownloaderConfig,
    private val notificationController: NotificationController,
) : IDownloadDispatcher, IDownloader {
    // One writer at a time, so the rows get the states in the order they were reported.
    private val scope = CoroutineScopeUtils.getDefault("DownloadDispatcher") + Dispatchers.IO.limitedParallelism(1)
    private val listeners = mutableSetOf<DownloadListener>()

    /** Where finished downloads go. */
    val finalDirectory: String get() = config.finalDirectory

    /** Ids handed to WorkManager whose worker has not ended yet. */
    private val running = mutableSetOf<Long>()

    /**
     * Only progress, byte counts and the current time are written to the row; speedBps and
     * isSendNotice are not used here.
     */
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
                // A COMPLETED report without a path does not match here and falls through to
                // updateStatus, so no final path is stored. A FAILED report always goes to
                // updateOnError, even when error is null.
                status == DownloadStatus.COMPLETED && finalPath != null ->
                    db.downloadDao.updateOnSuccess(downloadId, status, finalPath, now)
                status == DownloadStatus.FAILED ->
                    db.downloadDao.updateOnError(downloadId, status, error, now)
                else -> db.downloadDao.updateStatus(downloadId, status)
            }
            // The row is read back after the update, so the notification shows the stored status
            // and error. Progress reports never notify, because they arrive as DOWNLOADING.
            if (isSendNotice && status != DownloadStatus.DOWNLOADING) {
                db.downloadDao.selectById(downloadId)?.let { notificationController.notifyState(it) }
            }
        }
    }

    /** Called by the worker when task [downloadId] ended (done, paused, failed or cancelled). */
    fun onWorkEnded(downloadId: Long) {
        scope.launch {
            // Removing the id before startQueued is what frees the slot. For example, with a limit
            // of 3 and 3 running, one ending leaves 2, so free is 1 and the oldest QUEUED task
            // starts.
            running -= downloadId
            startQueued()
        }
    }

    /** Hands queued tasks to WorkManager while fewer than the allowed number run. */
    private suspend fun startQueued() {
        // If the limit was lowered below the running count, for example a limit of 2 with 3
        // running, free is -1 and nothing starts until enough workers end.
        val free = config.maxConcurrentDownloads - running.size
        if (free <= 0) return
        // Ids already in running are skipped so a task is not started twice. Tasks are taken
        // oldest createTime first, up to the free count.
        db.downloadDao.getAllMusicTasks(NOT_MUSIC)
            .filter { it.status == DownloadStatus.QUEUED && it.id !in running }
            .sortedBy { it.createTime }
            .take(free)
            .forEach { task ->
                running += task.id
                // The worker reads the task id back under KEY_DOWNLOAD_ID.
                val request = OneTimeWorkRequestBuilder<DownloadWorker>()
                    .setInputData(workDataOf(DownloadWorker.KEY_DOWNLOAD_ID to task.id))
                    .addTag(WORK_TAG)
                    .build()
                // The unique name is per task id, so REPLACE swaps out any earlier work of that
                // same task. The shared tag lets close cancel all of them at once.
                workManager.enqueueUniqueWork(workName(task.id), ExistingWorkPolicy.REPLACE, request)
            }
    }

    /** Queues again the tasks of [connectionId] that a stopped process left unfinished. */
    override suspend fun initData(connectionId: Long) {
        // launch followed by join runs the work on the single scope while the caller still waits
        // for it. DOWNLOADING rows with no worker in running go back to QUEUED, so startQueued
        // picks them up in createTime order.
        scope.launch {
            val unfinished = db.downloadDao.getAllMusicTasks(NOT_MUSIC)
                .filter { it.connectionId == connectionId && it.status == DownloadStatus.DOWNLOADING && it.id !in running }
                .map { it.id }
            if (unfinished.isNotEmpty()) {
                db.downloadDao.updateStatuses(unfinished, DownloadStatus.QUEUED, System.currentTimeMillis())
            }
            startQueued()
        }.join()
    }

    /**
     * The new limit applies at once; raising it starts more queued tasks, while lowering it stops
     * none of the running ones.
     */
    override fun updateConfig(config: DownloaderConfig) {
        this.config = config
        scope.launch { startQueued() }
    }

    override fun addListener(listener: DownloadListener) {
        listeners += listener
    }

    override fun removerListener(listener: DownloadListener) {
        listeners -= listener
    }

    /** Adds a task per request (a song already queued or downloaded is not added again). */
    override suspend fun enqueue(vararg requests: DownloadRequest) {
        // A request is dropped when getByTypeAndUrl finds a row for its type and url. The caller
        // suspends until the rows are inserted and the queue is filled.
        scope.launch {
            val tasks = requests.filter {
                db.downloadDao.getByTypeAndUrl(it.type, it.url, DownloadStatus.CANCEL) == null
            }.map { request ->
                val directory = request.filePath ?: config.finalDirectory
                // The target folder is the request's filePath, or else finalDirectory. The temp
                // file always lives under finalDirectory/.temp, named by uid or else fileName; for
                // example, uid "abc" gives <finalDirectory>/.temp/abc.tmp.
                XyDownload(
                    url = request.url,
                    fileName = request.fileName,
                    filePath = directory,
                    fileSize = request.fileSize,
                    tempFilePath = File(File(config.finalDirectory, ".temp"), "${request.uid ?: request.fileName}.tmp")
                        .also { it.parentFile?.mkdirs() }.absolutePath,
                    typeData = request.type,
                    uid = request.uid,
                    title = request.title,
                    cover = request.cover,
                    duration = request.duration,
                    connectionId = request.connectionId,
                    extend = request.extend,
                    music = request.music,
                )
            }
            // startQueued runs even when every request was dropped.
            if (tasks.isNotEmpty()) db.downloadDao.insert(tasks.toTypedArray())
            startQueued()
        }.join()
    }

    /**
     * A running worker sees PAUSED through its status callback. Its slot is freed only when it
     * ends and calls onWorkEnded.
     */
    override fun pause(vararg ids: Long) = setStatus(ids.toList(), DownloadStatus.PAUSED)

    /**
     * QUEUED tasks start right away when a slot is free; otherwise they wait their turn by
     * createTime.
     */
    override fun resume(vararg ids: Long) = setStatus(ids.toList(), DownloadStatus.QUEUED)

    /**
     * Rows are read before the update so their temp paths are known. Temp files of running tasks
     * are left alone, because their worker deletes its own when the download core throws
     * CancelDownloadException.
     */
    override fun cancel(vararg ids: Long) {
        scope.launch {
            val tasks = db.downloadDao.getByIds(ids.toList())
            db.downloadDao.updateStatuses(ids.toList(), DownloadStatus.CANCEL, System.currentTimeMillis())
            tasks.filter { it.id !in running }.forEach { File(it.tempFilePath).delete() }
        }
    }

    override fun delete(ids: LongArray, deleteFile: Boolean) {
        scope.launch {
            val tasks = db.downloadDao.getByIds(ids.toList())
            // A running worker sees CANCEL at its next chunk and stops.
            db.downloadDao.updateStatuses(ids.toList(), DownloadStatus.CANCEL, System.currentTimeMillis())
            db.downloadDao.deleteById(ids)
            // Once the row is gone, getStatusById returns null, which the worker's callback turns
            // into CANCEL. Temp files of running tasks are left to their worker, as in cancel.
            tasks.forEach { task ->
                if (task.id !in running) File(task.tempFilePath).delete()
                if (deleteFile && task.status == DownloadStatus.COMPLETED) File(task.filePath).delete()
            }
        }
    }

    /**
     * QUEUED and DOWNLOADING rows become PAUSED. No startQueued follows, since nothing queued is
     * left to start.
     */
    override fun pauseAll() {
        scope.launch {
            val ids = db.downloadDao.getAllMusicTasks(NOT_MUSIC)
                .filter { it.status == DownloadStatus.QUEUED || it.status == DownloadStatus.DOWNLOADING }
                .map { it.id }
            db.downloadDao.updateStatuses(ids, DownloadStatus.PAUSED, System.currentTimeMillis())
        }
    }

    /**
     * cancel launches another coroutine on the same scope, which runs after this one.
     */
    override fun cancelAll() {
        scope.launch {
            val ids = db.downloadDao.getAllMusicTasks(NOT_MUSIC)
                .filter { it.status != DownloadStatus.COMPLETED && it.status != DownloadStatus.CANCEL }
                .map { it.id }
            cancel(*ids.toLongArray())
        }
    }

    /**
     * Only WorkManager jobs are cancelled; the rows keep their statuses.
     */
    override fun close() {
        workManager.cancelAllWorkByTag(WORK_TAG)
    }

    /**
     * Used by both pause and resume; startQueued afterwards starts resumed tasks when slots are
     * free.
     */
    private fun setStatus(ids: List<Long>, status: DownloadStatus) {
        scope.launch {
            db.downloadDao.updateStatuses(ids, status, System.currentTimeMillis())
            startQueued()
        }
    }

    companion object {
        private const val WORK_TAG = "musicml-download"

        /** getAllMusicTasks leaves out one type: the app's own update package (APK). */
        private val NOT_MUSIC = DownloadTypes.APK

        /**
         * One unique work name per download id, for example id 5 gives "musicml-download-5".
         */
        fun workName(downloadId: Long) = "musicml-download-$downloadId"
    }
}
