/*
 * Room entity holding one row per albumId that records whether album history is enabled, tied to a
 * connection through connectionId.
 */
package live.alist.mpv.musicml.localdata.data.progress

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "xy_enable_progress",
    indices = [Index("albumId"), Index("connectionId")]
)
/**
 * The primary key is albumId alone, so the same album under two connections shares one row.
 */
data class EnableProgress(
    @PrimaryKey
    val albumId: String = "",
    val ifEnableAlbumHistory: Boolean = false,
    val connectionId: Long,  // 与连接表的关系

)
