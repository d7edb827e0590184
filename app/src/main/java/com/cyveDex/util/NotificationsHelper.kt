package com.cyveDex.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.cyveDex.data.local.room.entity.ProgressInfo
import com.cyveDex.util.downloaders.NotificationReceiver
import live.alist.mpv.R

/** The download notifications: progress with Pause / Resume / Cancel actions, and the finished one. */
class NotificationsHelper(private val context: Context) {
    companion object {
        const val CHANNEL_ID = "download_channel"
    }

    init {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, context.getString(R.string.notification_channel_downloads), NotificationManager.IMPORTANCE_LOW)
        )
    }

    private fun action(task: ProgressInfo, action: String, requestCode: Int): PendingIntent {
        val intent = Intent(context, NotificationReceiver::class.java)
            .setAction(action)
            .putExtra(NotificationReceiver.TASK_ID, task.id)
        return PendingIntent.getBroadcast(
            context, task.id.hashCode() * 4 + requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun createNotificationBuilder(task: ProgressInfo): NotificationCompat.Builder {
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.downloading_24px)
            .setContentTitle(task.videoInfo.name)
            .setOnlyAlertOnce(true)
        when (task.downloadStatus) {
            android.app.DownloadManager.STATUS_RUNNING, android.app.DownloadManager.STATUS_PENDING -> builder
                .setOngoing(true)
                .setContentText(task.progressSize)
                .setProgress(100, task.progress, task.progressTotal <= 0)
                .addAction(0, context.getString(R.string.download_pause), action(task, NotificationReceiver.ACTION_PAUSE, 0))
                .addAction(0, context.getString(R.string.download_cancel), action(task, NotificationReceiver.ACTION_CANCEL, 1))
            android.app.DownloadManager.STATUS_PAUSED -> builder
                .setContentText(context.getString(R.string.download_paused))
                .addAction(0, context.getString(R.string.download_resume), action(task, NotificationReceiver.ACTION_RESUME, 2))
                .addAction(0, context.getString(R.string.download_cancel), action(task, NotificationReceiver.ACTION_CANCEL, 1))
            android.app.DownloadManager.STATUS_SUCCESSFUL -> builder
                .setContentText(context.getString(R.string.download_complete))
                .setAutoCancel(true)
            else -> builder.setContentText(task.downloadStatusFormatted)
        }
        return builder
    }

    fun showNotification(id: Int, builder: NotificationCompat.Builder) {
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            try {
                NotificationManagerCompat.from(context).notify(id, builder.build())
            } catch (e: SecurityException) {
            }
        }
    }

    fun hideNotification(id: Int) = NotificationManagerCompat.from(context).cancel(id)
}
