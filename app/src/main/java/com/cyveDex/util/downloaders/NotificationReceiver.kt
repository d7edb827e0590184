package com.cyveDex.util.downloaders

import android.content.Context
import android.content.Intent
import com.cyveDex.DLApplication
import com.cyveDex.data.repository.ProgressRepository
import com.cyveDex.util.downloaders.generic_downloader.workers.GenericDownloadWorkerWrapper
import dagger.android.DaggerBroadcastReceiver
import javax.inject.Inject

/** Handles the Pause / Resume / Cancel actions of the download notifications. */
class NotificationReceiver : DaggerBroadcastReceiver() {
    companion object {
        const val TASK_ID = "task_id"
        const val ACTION_PAUSE = "com.cyveDex.action.PAUSE"
        const val ACTION_RESUME = "com.cyveDex.action.RESUME"
        const val ACTION_CANCEL = "com.cyveDex.action.CANCEL"
    }

    @Inject
    lateinit var progressRepository: ProgressRepository

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val taskId = intent.getStringExtra(TASK_ID) ?: return
        val pending = goAsync()
        Thread {
            try {
                val info = progressRepository.getProgressInfos().blockingFirst().firstOrNull { it.id == taskId }
                if (info != null) {
                    val app = context.applicationContext
                    when (intent.action) {
                        ACTION_PAUSE -> GenericDownloadWorkerWrapper.pause(app, progressRepository, info)
                        ACTION_RESUME -> GenericDownloadWorkerWrapper.resume(app, info)
                        ACTION_CANCEL -> GenericDownloadWorkerWrapper.cancel(app, progressRepository, (app as DLApplication).fileUtil, info)
                    }
                }
            } finally {
                pending.finish()
            }
        }.start()
    }
}
