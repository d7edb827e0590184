package live.alist.mpv.musicml.localdata.data.count

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The item counts of one connection's libraries (xy_data_count).
 */
@Entity(tableName = "xy_data_count")
data class XyDataCount(
    @PrimaryKey
    val connectionId: Long,
    val musicCount: Int? = null,
    val albumCount: Int? = null,
    val artistCount: Int? = null,
    val playlistCount: Int? = null,
    val genreCount: Int? = null,
    val favoriteCount: Int? = null,
    val createTime: Long = System.currentTimeMillis(),
)
