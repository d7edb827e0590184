/*
 * Room entity for a saved network path, storing the connection's id and name with the path and its
 * display name.
 */
package live.alist.mpv.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "network_favorites"
)
/**
 * id is a Long, and leaving it at zero lets Room assign the key on insert.
 */
data class NetworkFavoriteEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val connectionId: Long,
    val connectionName: String,
    val path: String,
    val displayName: String,
    val timestamp: Long = System.currentTimeMillis()
)
