/*
 * Room entity logging songs shown in the daily recommendation, one row per songId, indexed by
 * connectionId and timestamp for filtered, time-ordered queries.
 */
package live.alist.mpv.musicml.localdata.data.recommend

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "xy_daily_recommend_history",
    indices = [
        Index("connectionId"),
        Index("timestamp")
    ]
)
data class XyDailyRecommendHistory(
    @PrimaryKey val songId: String,
    val connectionId: Long,
    val mediaLibraryId: String? = null,
    val recommendIndex: Int = 0, // 每日推荐中的位置索引
    val timestamp: Long = System.currentTimeMillis()
)
