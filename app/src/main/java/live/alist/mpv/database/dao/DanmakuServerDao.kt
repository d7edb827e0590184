/*
 * Room data access for the danmaku_servers table. The two list queries return Flows that emit
 * again whenever the table changes, while the suspend functions insert, update, delete, look up
 * and count rows.
 */
package live.alist.mpv.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import live.alist.mpv.database.entities.DanmakuServerEntity

@Dao
interface DanmakuServerDao {
    /**
     * Enabled servers come first, and within each group, rows with default_enabled set come before
     * the others.
     */
    @Query("SELECT * FROM danmaku_servers ORDER BY enabled DESC, default_enabled DESC")
    fun getAllServers(): Flow<List<DanmakuServerEntity>>

    @Query("SELECT * FROM danmaku_servers WHERE enabled = 1")
    fun getEnabledServers(): Flow<List<DanmakuServerEntity>>

    /**
     * On a key conflict, the existing row is replaced by the new one, and the returned value is
     * the inserted row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertServer(server: DanmakuServerEntity): Long

    @Update
    suspend fun updateServer(server: DanmakuServerEntity)

    @Delete
    suspend fun deleteServer(server: DanmakuServerEntity)

    @Query("DELETE FROM danmaku_servers WHERE id = :id")
    suspend fun deleteServerById(id: Int)

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM danmaku_servers WHERE id = :id")
    suspend fun getServerById(id: Int): DanmakuServerEntity?

    @Query("UPDATE danmaku_servers SET default_enabled = 0")
    suspend fun clearAllDefaults()

    @Query("SELECT COUNT(*) FROM danmaku_servers")
    suspend fun getServerCount(): Int
}
