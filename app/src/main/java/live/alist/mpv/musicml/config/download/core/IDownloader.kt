/*
 * Controls a downloader: configure it, add listeners, enqueue requests, and pause, resume, cancel
 * or delete tasks by id; being AutoCloseable, it can be closed.
 */
package live.alist.mpv.musicml.config.download.core

interface IDownloader : AutoCloseable {

    /**
     * 初始化数据
     * */
    suspend fun initData(connectionId: Long)

    fun updateConfig(config: DownloaderConfig)
    fun addListener(listener: DownloadListener)
    fun removerListener(listener: DownloadListener)
    suspend fun enqueue(vararg requests: DownloadRequest)
    fun pause(vararg ids: Long)
    fun resume(vararg ids: Long)
    fun cancel(vararg ids: Long)
    /**
     * Takes a LongArray rather than varargs so deleteFile can follow it.
     */
    fun delete(ids: LongArray, deleteFile: Boolean = true)
    fun pauseAll()
    fun cancelAll()
}
