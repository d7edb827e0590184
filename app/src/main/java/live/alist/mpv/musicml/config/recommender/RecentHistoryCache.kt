/*
 * Keeps lately recommended songs in the Room cache. addAll saves a batch, trims the history to
 * maxSize, and removes the matching RECOMMEND rows. The contains methods hand back only the songs
 * whose itemId is not in the history. Each step runs on Dispatchers.IO.
 */
package live.alist.mpv.musicml.config.recommender

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.localdata.enums.MusicDataTypeEnum

class RecentHistoryCache(
    private val db: DatabaseClient,
    private val maxSize: Int = 100,
) {
    suspend fun addAll(songs: List<XyMusic>, connectionId: Long) {
        withContext(Dispatchers.IO) {
            val config = db.connectionConfigDao.selectConnectionConfig()
            // Null when no connection config is stored.
            val library = config?.libraryIds?.joinToString(",")
            db.musicDao.saveBatch(songs, MusicDataTypeEnum.RECOMMEND, connectionId, library = library)
            // Read before trimToMaxSize runs, so the ids come from the history as it stands before
            // the trim.
            val removeIds = db.recentHistoryDao.maxSizeSongIds(maxSize)
            db.recentHistoryDao.trimToMaxSize(maxSize)
            if (removeIds.isNotEmpty()) {
                db.musicDao.removeByType(MusicDataTypeEnum.RECOMMEND, removeSongIds = removeIds)
            }
        }
    }

    /**
     * An empty history keeps every song.
     */
    suspend fun contains(songs: List<XyMusic>): List<XyMusic> {
        return withContext(Dispatchers.IO) {
            val recentIds = db.recentHistoryDao.getAllIds()
            songs.filterNot { it.itemId in recentIds }
        }
    }

    /**
     * A song stays only if it is absent from the history and also passes filter.
     */
    suspend fun contains(songs: List<XyMusic>, filter: (XyMusic) -> Boolean): List<XyMusic> {
        return withContext(Dispatchers.IO) {
            val recentIds = db.recentHistoryDao.getAllIds()
            songs.filter { it.itemId !in recentIds && filter(it) }
        }
    }
}
