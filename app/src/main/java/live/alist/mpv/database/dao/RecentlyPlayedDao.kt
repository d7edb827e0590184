/*
 * Declares the Room operations on RecentlyPlayedEntity rows. An insert replaces any row with the
 * same id and returns the row id. Both reads return the newest rows first by timestamp, and a
 * delete removes every row for one exact file path.
 */
package live.alist.mpv.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import live.alist.mpv.database.entities.RecentlyPlayedEntity

@Dao
interface RecentlyPlayedDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: RecentlyPlayedEntity): Long

    @Query("SELECT * FROM RecentlyPlayedEntity ORDER BY timestamp DESC LIMIT 1")
    suspend fun getLastPlayed(): RecentlyPlayedEntity?

    @Query("SELECT * FROM RecentlyPlayedEntity ORDER BY timestamp DESC LIMIT :limit")
    suspend fun getRecentlyPlayed(limit: Int): List<RecentlyPlayedEntity>

    @Query("DELETE FROM RecentlyPlayedEntity WHERE filePath = :filePath")
    suspend fun deleteByFilePath(filePath: String)
}
