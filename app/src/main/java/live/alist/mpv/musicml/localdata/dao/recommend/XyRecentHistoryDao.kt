package live.alist.mpv.musicml.localdata.dao.recommend

import androidx.room.Dao
import androidx.room.Query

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
}
