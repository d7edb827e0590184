/*
 * Room table of past search queries. Each row is tied to a connection and has a creation time in
 * epoch milliseconds, and Room assigns the id while it stays 0.
 */
package live.alist.mpv.musicml.localdata.data.search

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant

@Entity
data class SearchHistory(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val searchQuery: String = "",
    val connectionId: Long, // 连接id
    @ColumnInfo(name = "createTime")
    val createTime: Long = Instant.now().toEpochMilli(), // 计算记录时间
)
