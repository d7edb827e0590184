package live.alist.mpv.musicml.common.music

import android.content.Context
import android.text.format.Formatter
import androidx.media3.common.C
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheEvictor
import androidx.media3.datasource.cache.CacheSpan
import androidx.media3.datasource.cache.SimpleCache
import java.io.File
import java.util.TreeSet
import kotlinx.coroutines.runBlocking
import live.alist.mpv.musicml.api.client.CacheApiClient
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.enums.CacheUpperLimitEnum

/**
 * Caches the songs being played ("edge download") in the app's cache folder: a media3
 * [SimpleCache] whose size stays under the limit chosen in the settings (cacheUpperLimit); the
 * songs played least recently go first.
 */
class DownloadCacheController(
    private val context: Context,
    private val db: DatabaseClient,
    private val cacheApiClient: CacheApiClient,
) {
    private val cacheDir = File(context.cacheDir, "music_cache")

    /** The size limit in force, in bytes. */
    @Volatile
    var maxBytes: Long = 0L
        private set

    private val evictor = LruEvictor()

    /** The cache; made on first use, with the limit saved in the settings. */
    val cache: SimpleCache by lazy {
        val saved = runBlocking { db.settingsDao.selectOne()?.cacheUpperLimit } ?: CacheUpperLimitEnum.Auto
        maxBytes = sizeOf(saved)
        SimpleCache(cacheDir, evictor, StandaloneDatabaseProvider(context))
    }

    /** Reads songs through the cache: from it when cached, else from the server, storing what is read. */
    val cacheDataSourceFactory: DataSource.Factory by lazy {
        CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context, cacheApiClient.dataSourceFactory))
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    /** The size [limit] stands for; [CacheUpperLimitEnum.Auto]: a tenth of the free storage, 256 MB to 2 GB. */
    fun sizeOf(limit: CacheUpperLimitEnum): Long =
        if (limit == CacheUpperLimitEnum.Auto) automaticCacheSize() else limit.size

    fun automaticCacheSize(): Long =
        (context.cacheDir.usableSpace / 10).coerceIn(CacheUpperLimitEnum.MB256.size, CacheUpperLimitEnum.GB2.size)

    /** Applies [limit], removing the songs played least recently while the cache is larger. */
    fun setCacheUpperLimit(limit: CacheUpperLimitEnum) {
        val cache = cache
        maxBytes = sizeOf(limit)
        synchronized(cache) { evictor.evict(cache, 0L) }
    }

    /** [bytes] as the user reads it ("1.5 MB"). */
    fun formatSize(bytes: Long): String = Formatter.formatFileSize(context, bytes)

    /** Bytes the cache holds now. */
    fun getCacheSize(): Long = cache.cacheSpace

    /** Empties the cache. */
    fun clearCache() {
        val cache = cache
        synchronized(cache) { cache.keys.forEach(cache::removeResource) }
    }

    /** Least recently used first, under a limit that can change ([maxBytes]). */
    private inner class LruEvictor : CacheEvictor {
        private val spans = TreeSet<CacheSpan>(
            compareBy<CacheSpan> { it.lastTouchTimestamp }.then { a, b -> a.compareTo(b) }
        )
        private var currentSize = 0L

        override fun requiresCacheSpanTouches() = true

        override fun onCacheInitialized() = Unit

        override fun onStartFile(cache: Cache, key: String, position: Long, length: Long) {
            if (length != C.LENGTH_UNSET.toLong()) evict(cache, length)
        }

        override fun onSpanAdded(cache: Cache, span: CacheSpan) {
            spans.add(span)
            currentSize += span.length
            evict(cache, 0L)
        }

        override fun onSpanRemoved(cache: Cache, span: CacheSpan) {
            spans.remove(span)
            currentSize -= span.length
        }

        override fun onSpanTouched(cache: Cache, oldSpan: CacheSpan, newSpan: CacheSpan) {
            onSpanRemoved(cache, oldSpan)
            onSpanAdded(cache, newSpan)
        }

        fun evict(cache: Cache, requiredSpace: Long) {
            while (currentSize + requiredSpace > maxBytes && spans.isNotEmpty()) {
                cache.removeSpan(spans.first())
            }
        }
    }
}
