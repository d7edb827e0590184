package live.alist.mpv.domain.thumbnail

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.util.Log
import android.util.LruCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import live.alist.mpv.domain.media.model.Video

/**
 * Video thumbnails: a frame near the start of each video, scaled to the requested size, kept in
 * memory. Remote videos are read through their proxy URL (only the bytes the decoder asks for).
 */
class ThumbnailRepository {
    private val cache = object : LruCache<String, Bitmap>(32 * 1024 * 1024) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
    }
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val folderJobs = mutableMapOf<String, Job>()
    private val _thumbnailReadyKeys = MutableSharedFlow<String>(extraBufferCapacity = 64)

    /** The cache key of each thumbnail made, as it is made. */
    val thumbnailReadyKeys: SharedFlow<String> = _thumbnailReadyKeys.asSharedFlow()

    fun keyOf(video: Video, widthPx: Int, heightPx: Int): String =
        "${video.networkFilePath ?: video.path.ifEmpty { video.uri.toString() }}|${video.size}|${widthPx}x$heightPx"

    fun getCachedThumbnail(video: Video, widthPx: Int, heightPx: Int): Bitmap? = cache.get(keyOf(video, widthPx, heightPx))

    /** Who asks: a card on screen (HIGH) or a background run over a folder (LOW). */
    enum class ThumbnailPriority { LOW, HIGH }

    /** The thumbnail of [video], made now if it isn't cached; null when no frame can be decoded. */
    suspend fun getThumbnail(
        video: Video,
        widthPx: Int,
        heightPx: Int,
        priority: ThumbnailPriority = ThumbnailPriority.LOW,
    ): Bitmap? {
        val key = keyOf(video, widthPx, heightPx)
        cache.get(key)?.let { return it }
        return withContext(Dispatchers.IO) {
            val retriever = MediaMetadataRetriever()
            try {
                val source = video.path.ifEmpty { video.uri.toString() }
                if (source.startsWith("http")) retriever.setDataSource(source, emptyMap()) else retriever.setDataSource(source)
                retriever.getScaledFrameAtTime(1_000_000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, widthPx, heightPx)
                    ?.also {
                        cache.put(key, it)
                        _thumbnailReadyKeys.tryEmit(key)
                    }
            } catch (e: Exception) {
                Log.w(TAG, "No thumbnail for ${video.displayName}", e)
                null
            } finally {
                runCatching { retriever.release() }
            }
        }
    }

    /** Drops every thumbnail made so far; they are made again when asked for. */
    fun clearThumbnailCache() {
        cache.evictAll()
    }

    /**
     * Makes the thumbnails of [videos] in the background, one after another. A new call for the
     * same [folderKey] replaces the run still going for it.
     */
    fun startFolderThumbnailGeneration(folderKey: String, videos: List<Video>, widthPx: Int, heightPx: Int) {
        synchronized(folderJobs) {
            folderJobs.remove(folderKey)?.cancel()
            folderJobs[folderKey] = scope.launch {
                for (video in videos) {
                    if (!isActive) break
                    getThumbnail(video, widthPx, heightPx)
                }
            }
        }
    }

    private companion object {
        const val TAG = "ThumbnailRepository"
    }
}
