package live.alist.mpv.musicml.config.download.notification

import android.content.Context

/**
 * Shows the download progress notification.
 */
class NotificationController(private val context: Context)
