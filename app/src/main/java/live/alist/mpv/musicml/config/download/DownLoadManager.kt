package live.alist.mpv.musicml.config.download

import android.content.Context
import live.alist.mpv.musicml.config.download.core.DownloadDispatcherImpl
import live.alist.mpv.musicml.config.download.core.DownloadRequest
import live.alist.mpv.musicml.config.download.core.DownloaderConfig
import live.alist.mpv.musicml.localdata.config.DatabaseClient

/**
 * The app's entry to the downloads: queues, pauses, resumes and removes tasks through the
 * dispatcher.
 */
class DownLoadManager(
    private val context: Context,
    private val db: DatabaseClient,
    private val dispatcher: DownloadDispatcherImpl,
) {
    /** Queues again what the connection [connectionId] left unfinished. */
    suspend fun initData(connectionId: Long) = dispatcher.initData(connectionId)

    suspend fun enqueue(vararg requests: DownloadRequest) = dispatcher.enqueue(*requests)

    fun pause(vararg ids: Long) = dispatcher.pause(*ids)

    fun resume(vararg ids: Long) = dispatcher.resume(*ids)

    fun cancel(vararg ids: Long) = dispatcher.cancel(*ids)

    fun delete(ids: LongArray, deleteFile: Boolean = true) = dispatcher.delete(ids, deleteFile)

    fun pauseAll() = dispatcher.pauseAll()

    fun cancelAll() = dispatcher.cancelAll()

    /** Sets how many downloads run at once; queued ones start when a place is free. */
    fun setMaxConcurrentDownloads(count: Int) {
        dispatcher.updateConfig(DownloaderConfig(count, dispatcher.finalDirectory))
    }
}
