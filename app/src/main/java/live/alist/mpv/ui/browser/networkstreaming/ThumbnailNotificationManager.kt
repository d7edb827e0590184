/*
 * Posts a single thumbnail-generation notification on a low-importance channel and swaps its
 * content as work moves from progress to completion or cancellation. The constructor registers the
 * channel. Every show call reuses one fixed notification ID, so each call replaces whatever is
 * showing, and cancel() clears it. The progress version carries a cancel action that broadcasts
 * the connection ID back to this app's package.
 */
package live.alist.mpv.ui.browser.networkstreaming

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.core.app.NotificationCompat

import live.alist.mpv.R

/**
 * Helper class to manage thumbnail generation notifications
 */
class ThumbnailNotificationManager(private val context: Context) {
    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Every notify and cancel call uses this ID, so two instances of this class would overwrite
     * each other's notification.
     */
    private val notificationId = 1001
    private val channelId = "thumbnail_generation"

    /**
     * Runs before any show call, so the channel already exists when notify posts to channelId.
     */
    init {
        createNotificationChannel()
    }

    private fun createNotificationChannel() {
        val channel = NotificationChannel(
            channelId,
            context.getString(R.string.notification_channel_thumbnail_generation),
            NotificationManager.IMPORTANCE_LOW
        )
        channel.description = context.getString(R.string.notification_channel_thumbnail_generation_desc)
        channel.setShowBadge(false)
        notificationManager.createNotificationChannel(channel)
    }
    
    /**
     * Broadcast action and extra key used by the cancel action
     */
    companion object {
        /**
         * Action and extra that the cancel broadcast built in showProgress carries.
         */
        const val ACTION_CANCEL = "live.alist.mpv.ACTION_CANCEL_THUMBNAIL_GENERATION"
        const val EXTRA_CONNECTION_ID = "connection_id"
    }

    /**
     * Show or update the progress notification
     */
    fun showProgress(folderName: String, current: Int, total: Int, connectionId: Long) {
        Log.d("ThumbnailNotification", "Creating cancel intent for connectionId: $connectionId")
        // Create cancel action intent with explicit package
        val cancelIntent = Intent(ACTION_CANCEL).apply {
            // Limits delivery of the broadcast to receivers inside this app's package.
            setPackage(context.packageName)
            putExtra(EXTRA_CONNECTION_ID, connectionId)
        }
        Log.d("ThumbnailNotification", "Intent action: ${cancelIntent.action}, package: ${cancelIntent.`package`}, connectionId: $connectionId")
        // The Long ID is truncated to Int for the request code. For example, 4294967297 becomes 1,
        // so IDs that share their low 32 bits share one PendingIntent. FLAG_UPDATE_CURRENT then
        // overwrites its extra with the latest connection ID.
        val cancelPendingIntent = PendingIntent.getBroadcast(
            context,
            connectionId.toInt(), // Use connection ID as request code
            cancelIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Draws a determinate bar with max total and value current. Ongoing stops the user from
        // swiping the notification away while work runs.
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(context.getString(R.string.notification_thumbnail_generation_title))
            .setContentText(
                context.getString(
                    R.string.notification_thumbnail_generation_progress,
                    folderName,
                    current,
                    total
                )
            )
            .setProgress(total, current, false)
            .setOngoing(true)
            .addAction(
                android.R.drawable.ic_delete,
                context.getString(R.string.generic_cancel),
                cancelPendingIntent
            )
            .build()

        notificationManager.notify(notificationId, notification)
    }

    /**
     * Show completion notification
     */
    fun showComplete(folderName: String, success: Int, failed: Int) {
        // Replaces the progress notification under the same ID, so the cancel action and the
        // ongoing flag disappear.
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(android.R.drawable.stat_sys_download_done)
            .setContentTitle(context.getString(R.string.notification_thumbnail_generation_complete))
            .setContentText(
                context.getString(
                    R.string.network_browser_thumbnails_generated,
                    success,
                    failed
                )
            )
            .setAutoCancel(true)
            .build()

        notificationManager.notify(notificationId, notification)
    }

    /**
     * Show cancelled notification
     */
    fun showCancelled(folderName: String) {
        // Shows the folder name as text under the cancelled title, again replacing the same
        // notification.
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(android.R.drawable.ic_delete)
            .setContentTitle(context.getString(R.string.notification_thumbnail_generation_cancelled))
            .setContentText(folderName)
            .setAutoCancel(true)
            .build()

        notificationManager.notify(notificationId, notification)
    }

    /**
     * Cancel the notification
     */
    fun cancel() {
        // Removes whichever of the three notifications is currently posted.
        notificationManager.cancel(notificationId)
    }
}
