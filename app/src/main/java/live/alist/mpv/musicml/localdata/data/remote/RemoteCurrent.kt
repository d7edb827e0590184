/*
 * Room table of remote paging state. connectionId is the primary key, so each connection keeps at
 * most one row, stamped with its creation time in epoch milliseconds.
 */
package live.alist.mpv.musicml.localdata.data.remote

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant

@Entity
data class RemoteCurrent(
    val id: String = "",
    val nextKey: Int = 0, // 下一页
    val prevKey: Int = 1, // 上一页
    val total: Int = 0, // 数量
    val refresh: Boolean, // 下次还需要刷新吗
    @PrimaryKey
    val connectionId: Long,
    @ColumnInfo(name = "createTime")
    val createTime: Long = Instant.now().toEpochMilli(), // 计算记录时间
)
