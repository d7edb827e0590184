package live.alist.mpv.musicml.localdata.dao.recommend

import androidx.room.Dao
import androidx.room.Query
import live.alist.mpv.musicml.localdata.data.music.XyMusic

/**
 * Songs recently handed out by the daily recommendation (xy_daily_recommend_history).
 */
@Dao
interface XyRecentHistoryDao {
    @Query("select songId from xy_daily_recommend_history")
    suspend fun getAllIds(): List<String>

    /** Ids of the rows past the newest [maxSize], the ones [trimToMaxSize] removes. */
    @Query("select songId from xy_daily_recommend_history order by timestamp desc limit -1 offset :maxSize")
    suspend fun maxSizeSongIds(maxSize: Int): List<String>

    @Query("delete from xy_daily_recommend_history where songId in (select songId from xy_daily_recommend_history order by timestamp desc limit -1 offset :maxSize)")
    suspend fun trimToMaxSize(maxSize: Int)

    /** The songs of [connectionId]'s newest recommendation if it was made since [since], in their order. */
    @Query("select m.* from xy_music m inner join xy_daily_recommend_history h on m.itemId = h.songId where h.connectionId = :connectionId and h.timestamp >= :since and h.timestamp = (select max(timestamp) from xy_daily_recommend_history where connectionId = :connectionId) order by h.recommendIndex")
    suspend fun getLatestSongs(connectionId: Long, since: Long): List<XyMusic>
}
