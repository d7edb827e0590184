package live.alist.mpv.database.repository

import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import live.alist.mpv.database.dao.VideoMetadataDao

/**
 * The cache of scanned video metadata (table video_metadata_cache).
 */
class VideoMetadataCacheRepository(
    private val dao: VideoMetadataDao,
) {
    /**
     * Drops rows not rescanned for [MAX_AGE_DAYS] days and rows whose file no longer exists.
     */
    suspend fun performMaintenance() = withContext(Dispatchers.IO) {
        dao.deleteOlderThan(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(MAX_AGE_DAYS))
        // SQLite allows 999 bound values per statement, so the paths go in chunks.
        dao.getAllPaths().filterNot { File(it).exists() }.chunked(500).forEach { dao.deleteByPaths(it) }
    }

    companion object {
        const val MAX_AGE_DAYS = 30L
    }
}
