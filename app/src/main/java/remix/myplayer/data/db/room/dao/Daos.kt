/*
 * Declares the data access calls for play lists, the play queue, play history, WebDAV and SMB
 * servers and cached remote tags. The getAll reads of play lists, history and servers return a
 * Flow that callers collect, while the other calls suspend and must run in a coroutine.
 */
package remix.myplayer.data.db.room.dao

import kotlinx.coroutines.flow.Flow
import remix.myplayer.data.db.room.entity.History
import remix.myplayer.data.db.room.entity.MetaDataCache
import remix.myplayer.data.db.room.entity.PlayList
import remix.myplayer.data.db.room.entity.PlayQueue
import remix.myplayer.data.db.room.entity.Smb
import remix.myplayer.data.db.room.entity.WebDav

interface PlayListDao {
    fun getAll(): Flow<List<PlayList>>
    suspend fun getById(id: Long): PlayList?
    suspend fun insert(playList: PlayList): Long
    suspend fun update(playList: PlayList)
    suspend fun deleteById(id: Long)
}

/**
 * There is no update or single-row delete, so a changed queue is written as clear followed by
 * insertAll.
 */
interface PlayQueueDao {
    suspend fun getAll(): List<PlayQueue>
    suspend fun insertAll(queue: List<PlayQueue>)
    suspend fun clear()
}

interface HistoryDao {
    fun getAll(): Flow<List<History>>
    suspend fun getByAudioId(audioId: Long): History?
    suspend fun insertOrReplace(history: History)
    suspend fun clear()
}

interface WebDavDao {
    fun getAll(): Flow<List<WebDav>>
    suspend fun insertOrReplace(webDav: WebDav)
}

interface SmbDao {
    fun getAll(): Flow<List<Smb>>
    suspend fun insertOrReplace(smb: Smb)
}

interface MetaDataCacheDao {
    suspend fun getByUrl(url: String): MetaDataCache?
    suspend fun insertOrReplace(cache: MetaDataCache)
}
