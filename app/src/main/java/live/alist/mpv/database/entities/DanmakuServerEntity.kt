/*
 * Room entity for one row of the danmaku_servers table, holding a server name and URL plus enabled
 * and default flags.
 */
package live.alist.mpv.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The column defaultValue entries go into the table schema, while the Kotlin defaults only apply
 * when the object is constructed.
 */
@Entity(tableName = "danmaku_servers")
data class DanmakuServerEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val name: String,
    val url: String,
    @ColumnInfo(name = "is_enabled", defaultValue = "1") val isEnabled: Boolean = true,
    @ColumnInfo(name = "is_default", defaultValue = "0") val isDefault: Boolean = false,
    val createdAt: Long = System.currentTimeMillis()
)
