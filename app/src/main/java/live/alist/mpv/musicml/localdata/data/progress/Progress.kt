/*
 * Room entity storing the saved playback position for each track, one row per musicId, with album
 * and connection links and a creation time.
 */
package live.alist.mpv.musicml.localdata.data.progress

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.Instant

@Entity(
    tableName = "progress",
    indices = [Index("musicId"), Index("albumId"), Index("connectionId")]
)
data class Progress(
    @PrimaryKey
    val musicId: String = "",
    val musicName: String,
    val albumId: String = "",
    val progress: Long = 0,
    val progressPercentage: Int = 0,
    val index: Int = 0,
    val connectionId: Long,  // 与连接表的关系
    val createTime: Long = Instant.now().toEpochMilli()
)
