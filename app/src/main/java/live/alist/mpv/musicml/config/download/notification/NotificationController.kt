/*
 * Posts one system notification per download task, describing its latest state. The dispatcher
 * calls notifyState after a state change has been saved. On Android O and later, each call first
 * registers a low-importance channel. The notification id is derived from the task id, so a newer
 * state of a task replaces its older notification.
 */
package live.alist.mpv.musicml.config.download.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import live.alist.mpv.R
import live.alist.mpv.musicml.localdata.data.download.XyDownload
import live.alist.mpv.musicml.localdata.enums.DownloadStatus

/**
 * Shows the download progress notification: one per task, telling its state.
 */
class NotificationController(private val context: Context) {
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** Shows (or replaces) the notification of [task] with its current state. */
    fun notifyState(task: XyDownload) {
        // Creating a channel with an existing id again does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.download_channel_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
        // Any other status, such as QUEUED, shows the queued text. FAILED with no stored error
        // uses the unknown-error string.
        val text = when (task.status) {
            DownloadStatus.COMPLETED -> context.getString(R.string.download_completed)
            DownloadStatus.FAILED -> context.getString(R.string.download_failed_with_reason, task.error ?: context.getString(R.string.unknown_error))
            DownloadStatus.CANCEL -> context.getString(R.string.download_cancelled)
            DownloadStatus.PAUSED -> context.getString(R.string.download_paused)
            else -> context.getString(R.string.download_queued)
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_download_done)
            .setContentTitle(task.title ?: task.fileName)
            .setContentText(text)
            .setAutoCancel(true)
            .build()
        // For example, task 42 gets notification id 7042. Failures to post are dropped by
        // runCatching.
        runCatching { manager.notify(NOTIFICATION_BASE + task.id.toInt(), notification) }
    }

    companion object {
        private const val CHANNEL_ID = "musicml_download"
        private const val NOTIFICATION_BASE = 7000
    }
}
