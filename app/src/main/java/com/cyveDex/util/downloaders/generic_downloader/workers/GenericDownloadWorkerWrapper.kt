/*
 * Runs one video download as WorkManager unique work named by its task id, and mirrors its state
 * into a ProgressInfo row and a notification whose id is the task id's hash code. The companion's
 * enqueue, pause, resume and cancel steer that work from outside. doWork decodes the VideoInfo
 * JSON from its input, saves a running row, downloads the first URL with CustomFileDownloader,
 * saves throttled progress, and then saves success or failure. pausedIds and its lock are shared
 * by pause and the progress callback, so the callback stops saving once the task is paused.
 */
package com.cyveDex.util.downloaders.generic_downloader.workers

import android.app.DownloadManager
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.cyveDex.data.local.room.entity.ProgressInfo
import com.cyveDex.data.local.room.entity.VideoInfo
import com.cyveDex.data.repository.ProgressRepository
import com.cyveDex.util.FileUtil
import com.cyveDex.util.NotificationsHelper
import com.cyveDex.util.RoomConverter
import com.cyveDex.util.SharedPrefHelper
import com.cyveDex.util.downloaders.custom_downloader.CustomFileDownloader
import com.cyveDex.util.proxy_utils.CustomProxyController
import com.cyveDex.util.proxy_utils.OkHttpProxyClient
import kotlinx.coroutines.CancellationException
import java.io.File
import java.util.Collections

/**
 * Downloads one detected video into the download folder (D5): keeps its ProgressInfo row and its
 * notification up to date. Created by DaggerWorkerFactory, which injects the fields.
 */
class GenericDownloadWorkerWrapper(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {
    companion object {
        /**
         * These are input-data keys: the task id, and the VideoInfo encoded as JSON by
         * RoomConverter.
         */
        const val TASK_ID = "task_id"
        const val VIDEO_INFO = "video_info"

        /** Task ids paused by the user; a worker still winding down must not save over their rows. */
        private val pausedIds: MutableSet<String> = Collections.synchronizedSet(HashSet<String>())

        /** Starts (or resumes) the download of [videoInfo] under [taskId]. */
        fun enqueue(context: Context, videoInfo: VideoInfo, taskId: String = videoInfo.id) {
            val request = OneTimeWorkRequestBuilder<GenericDownloadWorkerWrapper>()
                .setInputData(workDataOf(TASK_ID to taskId, VIDEO_INFO to RoomConverter().convertListVideosToJson(videoInfo)))
                .addTag(taskId)
                .build()
            // The id is cleared before enqueueing so that the new worker's progress saves are not
            // skipped.
            pausedIds.remove(taskId)
            // KEEP ignores a request whose task id still has unfinished work, so a repeated
            // enqueue doesn't start a second download. A paused task's work was cancelled, so it
            // gets replaced.
            WorkManager.getInstance(context).enqueueUniqueWork(taskId, ExistingWorkPolicy.KEEP, request)
        }

        fun pause(context: Context, progressRepository: ProgressRepository, info: ProgressInfo) {
            WorkManager.getInstance(context).cancelUniqueWork(info.id)
            // A new row rather than the shown one changed in place, so the Progress page sees the change.
            val paused = info.copy(downloadStatus = DownloadManager.STATUS_PAUSED)
            // The id is marked and the paused row saved under the same lock the progress callback
            // takes. A callback save therefore lands either before the paused row or not at all.
            synchronized(pausedIds) {
                pausedIds.add(info.id)
                progressRepository.saveProgressInfo(paused)
                NotificationsHelper(context).let { it.showNotification(paused.id.hashCode(), it.createNotificationBuilder(paused)) }
            }
        }

        /**
         * Reusing the row's id keeps the same unique work name, row and notification id.
         */
        fun resume(context: Context, info: ProgressInfo) = enqueue(context, info.videoInfo, info.id)

        fun cancel(context: Context, progressRepository: ProgressRepository, fileUtil: FileUtil, info: ProgressInfo) {
            WorkManager.getInstance(context).cancelUniqueWork(info.id)
            progressRepository.deleteProgressInfo(info)
            NotificationsHelper(context).hideNotification(info.id.hashCode())
            // Deletes files whose names are the video name plus a dot and anything after it. For
            // name clip, this removes clip.mp4 but not clips.mp4. A null listing deletes nothing.
            fileUtil.folderDir.listFiles()?.filter { it.name.startsWith(info.videoInfo.name + ".") }?.forEach { it.delete() }
        }
    }

    /**
     * These are set by DaggerWorkerFactory right after construction.
     */
    lateinit var progressRepository: ProgressRepository
    lateinit var fileUtil: FileUtil
    lateinit var notificationsHelper: NotificationsHelper
    lateinit var proxyController: CustomProxyController
    lateinit var proxyOkHttpClient: OkHttpProxyClient
    lateinit var sharedPrefHelper: SharedPrefHelper

    override suspend fun doWork(): Result {
        val taskId = inputData.getString(TASK_ID) ?: return Result.failure()
        val video = RoomConverter().convertJsonToVideo(inputData.getString(VIDEO_INFO) ?: return Result.failure())
        // isM3u8 is the inverse of isRegularDownload and selects the HLS path and the fragment
        // counts below.
        val info = ProgressInfo(id = taskId, videoInfo = video, downloadStatus = DownloadManager.STATUS_RUNNING,
            isM3u8 = !video.isRegularDownload)
        info.downloadStatusFormatted = ProgressInfo.statusName(info.downloadStatus)
        progressRepository.saveProgressInfo(info)
        // This is the same hash that pause and cancel use, so they update or hide this
        // notification.
        val notificationId = taskId.hashCode()
        notificationsHelper.showNotification(notificationId, notificationsHelper.createNotificationBuilder(info))

        // Only the first URL is downloaded. With no URL the work fails.
        val request = video.downloadUrls.firstOrNull() ?: return Result.failure()
        val target = File(fileUtil.folderDir, video.name)
        // The proxy client and thread count are read once per run, so changes to these settings
        // apply from the next run.
        val downloader = CustomFileDownloader(proxyOkHttpClient.getProxyOkHttpClient(), sharedPrefHelper.getRegularDownloaderThreadCount())
        var lastSaved = 0L
        return try {
            val onProgress = { task: com.cyveDex.util.downloaders.generic_downloader.models.VideoTaskItem ->
                val now = System.currentTimeMillis()
                if (!isStopped && (now - lastSaved > 500 || task.downloadSize == task.totalSize)) {
                    lastSaved = now
                    info.progressDownloaded = task.downloadSize
                    info.progressTotal = task.totalSize
                    info.progress = task.percent
                    // For HLS the sizes are fragment counts, shown as 12/40. Otherwise they are
                    // formatted byte sizes.
                    info.progressSize = if (info.isM3u8) "${task.downloadSize}/${task.totalSize}"
                    else ProgressInfo.formatSize(task.downloadSize) + "/" + ProgressInfo.formatSize(task.totalSize)
                    if (info.isM3u8) {
                        info.fragmentsDownloaded = task.downloadSize.toInt()
                        info.fragmentsTotal = task.totalSize.toInt()
                    }
                    synchronized(pausedIds) {
                        if (taskId !in pausedIds) {
                            progressRepository.saveProgressInfo(info)
                            notificationsHelper.showNotification(notificationId, notificationsHelper.createNotificationBuilder(info))
                        }
                    }
                }
            }
            if (video.isRegularDownload) downloader.download(request, target, onProgress)
            else downloader.downloadHls(request, target, onProgress)
            info.downloadStatus = DownloadManager.STATUS_SUCCESSFUL
            info.progress = 100
            info.downloadStatusFormatted = ProgressInfo.statusName(info.downloadStatus)
            progressRepository.saveProgressInfo(info)
            notificationsHelper.showNotification(notificationId, notificationsHelper.createNotificationBuilder(info))
            Result.success()
        } catch (e: CancellationException) {
            // Cancellation from cancelUniqueWork is rethrown instead of being recorded as a failed
            // download.
            throw e
        } catch (e: Exception) {
            // A stopped worker saves nothing, leaving the row as pause or cancel left it.
            if (isStopped) return Result.failure()
            info.downloadStatus = DownloadManager.STATUS_FAILED
            info.infoLine = e.message ?: e.toString()
            info.downloadStatusFormatted = ProgressInfo.statusName(info.downloadStatus)
            progressRepository.saveProgressInfo(info)
            notificationsHelper.showNotification(notificationId, notificationsHelper.createNotificationBuilder(info))
            Result.failure()
        }
    }
}
