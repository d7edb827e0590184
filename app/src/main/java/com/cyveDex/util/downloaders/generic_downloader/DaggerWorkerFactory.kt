/*
 * Lets WorkManager build GenericDownloadWorkerWrapper with the dependencies this factory was
 * constructed with, because that worker's constructor takes only a context and parameters. For any
 * other worker class name, createWorker returns null, which makes WorkManager fall back to its
 * default way of creating workers.
 */
package com.cyveDex.util.downloaders.generic_downloader

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.cyveDex.data.repository.ProgressRepository
import com.cyveDex.util.FileUtil
import com.cyveDex.util.NotificationsHelper
import com.cyveDex.util.SharedPrefHelper
import com.cyveDex.util.downloaders.generic_downloader.workers.GenericDownloadWorkerWrapper
import com.cyveDex.util.proxy_utils.CustomProxyController
import com.cyveDex.util.proxy_utils.OkHttpProxyClient

/** Creates the download workers with their dependencies (GenericDownloadWorkerWrapper_MembersInjector's fields). */
class DaggerWorkerFactory(
    private val progress: ProgressRepository,
    private val fileUtil: FileUtil,
    private val notificationsHelper: NotificationsHelper,
    private val proxyController: CustomProxyController,
    private val okHttpProxyClient: OkHttpProxyClient,
    private val sharedPrefHelper: SharedPrefHelper,
) : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        if (workerClassName != GenericDownloadWorkerWrapper::class.java.name) return null
        // The fields are filled inside also, before WorkManager receives the worker and calls
        // doWork. All of them are lateinit, so any field doWork reads would throw if it were left
        // unset.
        return GenericDownloadWorkerWrapper(appContext, workerParameters).also {
            it.progressRepository = progress
            it.fileUtil = fileUtil
            it.notificationsHelper = notificationsHelper
            it.proxyController = proxyController
            it.proxyOkHttpClient = okHttpProxyClient
            it.sharedPrefHelper = sharedPrefHelper
        }
    }
}
