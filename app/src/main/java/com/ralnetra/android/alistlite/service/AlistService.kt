/*
 * Keeps the file server alive as a foreground service. A start with the startup action posts the
 * ongoing notification first, creating its channel if needed, and then starts the core on a worker
 * thread. If startup throws, the service stops itself. Because onDestroy always shuts the core
 * down, stopping or destroying the service for any reason ends the server.
 */
package com.ralnetra.android.alistlite.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import com.ralnetra.android.alistlite.model.Alist
import live.alist.mpv.R
import kotlin.concurrent.thread

/**
 * Foreground service that keeps the file server running. Started with [ACTION_STARTUP]; the
 * server stops when the service is destroyed.
 */
class AlistService : Service() {

    /**
     * Returns null, so clients cannot bind and the service is only started and stopped.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Other starts do nothing, including a sticky restart by the system, which delivers a null
        // intent. Such a restart leaves the server off until the startup action comes again.
        if (intent?.action == ACTION_STARTUP) {
            // Made before the server starts, because a service started with startForegroundService
            // must go to the foreground promptly. Android 10 and later also gets the data-sync
            // service type; earlier versions pass 0.
            ServiceCompat.startForeground(
                this,
                NOTIFICATION_ID,
                buildNotification(),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC else 0
            )
            // Starting the core runs off the main thread, so the service's callbacks are not held
            // while it starts.
            thread(name = "alist-startup") {
                try {
                    Alist.getInstance().startup()
                } catch (e: Exception) {
                    Log.e(TAG, "Failed to start the file server", e)
                    // Stopping the service runs onDestroy, which also shuts the core down.
                    stopSelf()
                }
            }
        }
        return START_STICKY
    }

    override fun onDestroy() {
        Alist.getInstance().shutdown()
        super.onDestroy()
    }

    /**
     * The channel is created only when it does not exist yet. It uses low importance, and the
     * notification is ongoing.
     */
    private fun buildNotification(): Notification {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.alist_service_channel), NotificationManager.IMPORTANCE_LOW)
            )
        }
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.alistlite)
            .setContentTitle(getString(R.string.alist_service_running))
            .setOngoing(true)
            .build()
    }

    companion object {
        const val ACTION_STARTUP = "com.ralnetra.android.alistlite.ACTION_STARTUP"
        private const val CHANNEL_ID = "alist_service"
        private const val NOTIFICATION_ID = 1001
        private const val TAG = "AlistService"
    }
}
