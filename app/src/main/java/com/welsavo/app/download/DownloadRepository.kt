package com.welsavo.app.download

import android.content.Context
import com.google.gson.Gson
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext

enum class DownloadStatus { QUEUED, DOWNLOADING, COMPLETED, FAILED }

/** Where a download stands: its status, the bytes written so far and the total the server gave (0: unknown). */
data class DownloadState(
    val status: DownloadStatus,
    val downloadedBytes: Long = 0L,
    val totalBytes: Long = 0L,
    val filePath: String? = null,
    val error: String? = null,
)

/** One item kept for offline playback, with the item as the server described it. */
data class TrackedDownload(val itemId: String, val item: BaseItemDto, val state: DownloadState)

/**
 * Offline copies of items: each download streams the item from the server into the app's files
 * ("welsavo_downloads/<id>.media", the item's description beside it as <id>.json), one at a time.
 * Finished downloads are found again there after a restart.
 */
class DownloadRepository(context: Context, private val mediaRepository: MediaRepository) {
    private val folder = File(context.filesDir, "welsavo_downloads")
    private val gson = Gson()
    private val client = OkHttpClient()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val queue = Mutex()
    private val jobs = ConcurrentHashMap<String, Job>()
    private val _downloads = MutableStateFlow(restore())
    val downloads: StateFlow<List<TrackedDownload>> = _downloads.asStateFlow()

    private fun restore(): List<TrackedDownload> =
        folder.listFiles { file -> file.extension == "json" }.orEmpty().sortedBy { it.name }.mapNotNull { json ->
            val media = File(folder, json.nameWithoutExtension + ".media")
            val item = runCatching { gson.fromJson(json.readText(), BaseItemDto::class.java) }.getOrNull()
            if (item == null || !media.isFile) null
            else TrackedDownload(json.nameWithoutExtension, item, DownloadState(DownloadStatus.COMPLETED, media.length(), media.length(), media.path))
        }

    /** The finished offline copy of [itemId], if there is one. */
    fun downloadedFile(itemId: String): File? =
        _downloads.value.firstOrNull { it.itemId == itemId && it.state.status == DownloadStatus.COMPLETED }?.state?.filePath?.let(::File)

    /** Queues [item] for download; an item already queued or downloaded is left as it is. */
    suspend fun enqueueItemDownload(item: BaseItemDto) {
        val itemId = item.id ?: return
        if (_downloads.value.any { it.itemId == itemId && it.state.status != DownloadStatus.FAILED }) return
        _downloads.update { list -> list.filter { it.itemId != itemId } + TrackedDownload(itemId, item, DownloadState(DownloadStatus.QUEUED)) }
        jobs[itemId] = scope.launch { queue.withLock { download(item, itemId) } }
    }

    private suspend fun download(item: BaseItemDto, itemId: String) {
        val media = File(folder, "$itemId.media")
        try {
            val url = mediaRepository.getStreamUrl(itemId) ?: throw IllegalStateException("No active session")
            folder.mkdirs()
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code}")
                val body = response.body ?: throw IllegalStateException("Empty response")
                val total = body.contentLength().coerceAtLeast(0L)
                var written = 0L
                media.outputStream().use { out ->
                    body.byteStream().use { input ->
                        val buffer = ByteArray(64 * 1024)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            coroutineContext.ensureActive()
                            out.write(buffer, 0, read)
                            written += read
                            setState(itemId, DownloadState(DownloadStatus.DOWNLOADING, written, total))
                        }
                    }
                }
            }
            coroutineContext.ensureActive()
            File(folder, "$itemId.json").writeText(gson.toJson(item))
            setState(itemId, DownloadState(DownloadStatus.COMPLETED, media.length(), media.length(), media.path))
        } catch (e: Exception) {
            media.delete()
            coroutineContext.ensureActive()
            setState(itemId, DownloadState(DownloadStatus.FAILED, error = e.message ?: e.toString()))
        }
    }

    private fun setState(itemId: String, state: DownloadState) =
        _downloads.update { list -> list.map { if (it.itemId == itemId) it.copy(state = state) else it } }

    /** Removes the offline copy of [itemId] and forgets it. */
    suspend fun deleteDownloadedItem(itemId: String) {
        jobs.remove(itemId)?.cancelAndJoin()
        File(folder, "$itemId.media").delete()
        File(folder, "$itemId.json").delete()
        _downloads.update { list -> list.filter { it.itemId != itemId } }
    }
}

/**
 * Keeps the pictures of the first [preloadCount] of [items] (the home's library rows) in the image
 * cache, so the home kept for offline use shows them without the server.
 */
suspend fun Context.restoreDownloads(items: List<BaseItemDto>, mediaRepository: MediaRepository, preloadCount: Int) =
    com.welsavo.app.ui.screens.dashboard.home.ImagePreloader.continueWatchingImages(items, mediaRepository, this, 0, preloadCount)
